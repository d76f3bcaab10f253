/*
 * Fills a lazy grid with one cell per entry of items, and a null list counts as empty. Keys and
 * content types come from GridItemsBuilder over the same list with selectors 3 and 4. Each cell is
 * drawn by GridItemContent, which gets the selected index, the enabled flag, both click callbacks
 * and the label function. No span is given, so every item takes the default span.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance

import events.ClearEvent
import app.gallery.batch.GridItemsBuilder

internal class LazyGridItemsBuilder(
    val items: List<Any?>?,
    val selectedIndex: Int,
    val isEnabled: Boolean,
    val onItemClick: (Any?) -> Unit,
    val onItemLongClick: (Any?) -> Unit,
    val itemLabel: (Any?) -> Any?,
) : LazyGridScope.() -> Unit {
    override fun invoke(p: LazyGridScope) {
        p.run {
            val items = items ?: emptyList()
            items(
                count = items.size,
                key = GridItemsBuilder(items, 3, ScreenContentLambda),
                span = null,
                contentType = GridItemsBuilder(items, 4, ClearEvent.Default),
                itemContent =
                    composableLambdaInstance(
                        699646206,
                        true,
                        GridItemContent(items, selectedIndex, isEnabled, onItemClick, onItemLongClick, itemLabel),
                    ),
            )
        }
    }
}
