/*
 * Draws one lazy-grid cell at a given index, either a style card or a generated image, from a
 * stored item list and a set of click callbacks. Each public constructor fixes kind and puts a
 * differently typed value into the untyped selection field. invoke casts both items and selection
 * back to match kind. A Style list must go with kind 0 and a GeneratedImage list with kind 1, or
 * those casts throw ClassCastException while the cell is drawn.
 */
package app.bottomsheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app.feedback.NoStyleItem
import app.feedback.StylesSliderItemV2
import app.model.GeneratedImage
import app.model.Style
import app.scroll.singleGeneratedImage
import app.home.components.ItemPosition

// Kind 0 renders a style grid cell; any other kind renders a generated image row.
class ItemsGridContent<T> private constructor(
    val kind: Int,
    val items: List<T>,
    val selectedIndex:  Int,
    val onItemClick : (T) -> Unit,
    val onSelect: (T) -> Unit,
    val isLocked: Boolean,
    val selection: Any
) {

    /**
     * Image-row constructor sets kind to 1 and stores the ItemPosition as selection, whose
     * selectedIndex later decides which row is highlighted.
     */
    constructor(
        items: SnapshotStateList<T>,
        selection: ItemPosition,
        onItemClick: (T) -> Unit,
        selectedIndex: Int,
        onSelect: (T) -> Unit,
        isLocked: Boolean
    ) : this(1, items, selectedIndex, onItemClick, onSelect, isLocked, selection)

    /**
     * Style-grid constructor sets kind to 0 and stores a callback as selection, which invoke calls
     * when a premium style is tapped while isLocked is false.
     */
    constructor(
        items: List<T>,
        selectedIndex: Int,
        isLocked: Boolean,
        onItemClick: (T) -> Unit,
        onSelect: (T) -> Unit,
        selection: (T) -> Unit
    ) : this(0, items, selectedIndex, onItemClick, onSelect, isLocked, selection)

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when(kind){
            0->{
                val style = items[index] as Style
                // Focus compares selectedIndex with the style's incrementalId, not its list
                // position, so selectedIndex 3 highlights the style whose id is 3 wherever it sits
                // in items.
                val focused = style.incrementalId == selectedIndex
                // The style with id 0 gets the no-style card, which is never shown locked, has no
                // placement animation and sends its tap straight to onItemClick.
                if (style.incrementalId == 0) {
                    NoStyleItem(
                        modifier = Modifier
                            .height(125.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        isSelected = focused,
                        styleName = style.name,
                        thumbnail = style.thumbnail,
                        isLocked = false,
                        onItemClicked = {
                            onItemClick.invoke(style as T)
                        }
                    )

                } else {
                    // A style counts as locked when isPremium is true and isLocked is false, with
                    // a null isPremium read as false. onStyleClicked uses the same test to choose
                    // between the selection callback and onItemClick.
                    StylesSliderItemV2(
                        modifier = (scope as LazyGridItemScope).run {
                            // animateItemPlacement needs a LazyGridItemScope receiver, which is
                            // why scope must be the grid's item scope whenever a non-zero style id
                            // is drawn.
                            Modifier
                                .height(125.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .animateItemPlacement()
                        },
                        isSelected = focused,
                        styleName = style.name,
                        thumbnail = style.thumbnail,
                        isLocked = (style.isPremium ?: false) && !isLocked,
                        isFavorite = style.isFavourite,
                        onItemClicked = {
                            onSelect.invoke(style as T)
                        },
                        onStyleClicked = {
                            if ((style.isPremium ?: false) && !isLocked) {
                                (selection as (T) -> Unit).invoke(style as T)
                            } else {
                                // For non-premium styles, or when isLocked is true, tapping the
                                // style goes to onItemClick, while onItemClicked above always goes
                                // to onSelect.
                                onItemClick.invoke(style as T)
                            }
                        }
                    )
                }
            }
            else->{
                // onFullSizeClick hands onItemClick the list index cast to T rather than the
                // image. onZoomClick forwards whatever value singleGeneratedImage passes. An image
                // counts as a remix when its variatedImagePrompt is not null.
                singleGeneratedImage(
                    item = items[index] as GeneratedImage,
                    position = (selection as ItemPosition),
                    isSelected = (selection as ItemPosition).selectedIndex == index,
                    onFullSizeClick = {
                        onItemClick.invoke(index as T)
                    },
                    onZoomClick = {
                        onSelect.invoke(it as T)
                    },
                    isLocked = isLocked,
                    isRemix = (items[index] as GeneratedImage).variatedImagePrompt != null
                )
            }
        }

    }

}
