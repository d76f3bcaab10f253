/*
 * Fills a lazy grid for the home screen in three parts: a two-column header built from most of the
 * fields, a two-column title row, then one cell per inspiration. The order of the scope calls is
 * the order on screen. Taps on an inspiration reach onItemClick through an EventAction, and the
 * header receives the same callback with the other fields unchanged.
 */
package app.home.components2

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import app.home.components.AdvanceSettingsFlags
import app.home.components.EventAction
import app.home.components.InspirationItem
import app.home.lambdas.ItemsLambda
import app.model.Inspirations
import app.model.Mode
import app.model.Model
import app.model.PremiumFeatures
import app.model.Style

/** The 16dp gap HomeScreenContent puts between the grid's rows and between its columns. */
val HomeGridSpacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(16.dp)

/**
 * Every field except items is forwarded, in this order, to HomeGridItem; items alone feeds the
 * per-inspiration cells.
 */
class HomeGridContent(
    private val items: List<Inspirations>,
    private val extraItems: List<Any>,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val onItemClick: (Any) -> Unit,
    private val columns: Int,
    private val selectedIndex: Int,
    private val isLoading: Boolean,
    private val headerImage: Bitmap?,
    private val placeholderImage: Bitmap?,
    private val title: String,
    private val isEnabled: Boolean,
    private val itemCount: Int,
    private val tags: List<Any>,
    private val options: List<Any>,
    private val rowCount: Int,
    private val colCount: Int,
    private val styleState: AdvanceSettingsFlags,
    private val banner: Bitmap?,
    private val promptConfig: Model?,
    private val imageInfo: Style?,
    private val modelInfo: PremiumFeatures,
    private val isSelected: Boolean,
    private val isFavorite: Boolean,
    private val resultState: Mode?,
    private val subtitle: String,
    private val description: String,
    private val sections: List<Any>,
    private val entries: List<Any>,
    private val footers: List<Any>,
    private val position: Int,
    private val scale: Float,
    private val elevation: Float,
    private val timestamp: Long?,
    private val isExpanded: Boolean,
    private val alpha: Float
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // The fixed key 1 keeps the header's state across recompositions; because lazy grid keys
        // must be unique, no inspiration id may equal 1.
        scope.item(
            key = 1,
            span = FullWidthSpan
        ) { HomeGridItem(
                extraItems, showHeader, showFooter, onItemClick, columns, selectedIndex, isLoading,
                headerImage, placeholderImage, title, isEnabled, itemCount, tags, options, rowCount,
                colCount, styleState, banner, promptConfig, imageInfo, modelInfo, isSelected,
                isFavorite, resultState, subtitle, description, sections, entries, footers,
                position, scale, elevation, timestamp, isExpanded, alpha
            )
            .invoke(this) }

        // With a null key the title row is identified by its position, which stays stable because
        // this invoke always places it second.
        scope.item(
            key = null,
            span = HeaderFullWidthSpan,
        ) {
            TitleItemComposable()
        }

        // Keys come from item.id, so ids must be distinct. The contentType for each index comes
        // from ItemsLambda built with items and 7. The click value is non-null asserted before it
        // reaches onItemClick, so a null from EventAction throws NullPointerException.
        scope.itemsIndexed(
            items = items,
            key = ItemIdSelector,
            contentType = { index, _ ->
                ItemsLambda(
                    items,
                    7
                ).invoke(index)
            }
        ) { index, item ->
            InspirationItem(
                thumbnail = item.thumbnail,
                title = item.prompt,
                index = index,
                onSelect = EventAction(index, 1, { onItemClick(it!!) })
            )
        }
    }
}
