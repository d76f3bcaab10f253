/*
 * Adds one lazy-list item per ResultCounterEvent and hands each index to HomeLazyItemContent,
 * which renders that row. An empty list adds no rows.
 */
package app.ui.downloadimage

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.HomeLazyColumnContent(
    items: List<ResultCounterEvent>,
    isSelectable: Boolean,
    onItemClick: (ResultCounterEvent) -> Unit,
    isLoading: Boolean,
    canCancel: Boolean,
) {
    // Indices run from 0 to items.size minus one. The content-type lambda returns null for every
    // item, so all rows share one content type.
    items(
        count = items.size,
        contentType = { index -> HomeNavArgumentConfigurator.NULL_CONTENT_TYPE(items[index]) },
    ) { index ->
        HomeLazyItemContent(
            items        = items,
            index        = index,
            isSelectable = isSelectable,
            onItemClick  = onItemClick,
            isLoading    = isLoading,
            canCancel    = canCancel
        )
    }
}
