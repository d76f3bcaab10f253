/*
 * Renders one row of the result list by looking up the event at the given index and showing it as
 * a DownloadImageItem. The tap handler passes that same event to onItemClick.
 */
package app.ui.downloadimage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.HomeLazyItemContent(
    items: List<ResultCounterEvent>,
    index: Int,
    isSelectable: Boolean,
    onItemClick: (ResultCounterEvent) -> Unit,
    isLoading: Boolean,
    canCancel: Boolean,
) {
    // The index must lie within items. HomeLazyColumnContent only passes indices below items.size,
    // while any other index throws.
    val item = items[index]
    DownloadImageItem(
        imageItem     = item,
        isSelectable  = isSelectable,
        onClick       = { onItemClick(item) },
        isLoading     = isLoading,
        canCancel     = canCancel
    )
}
