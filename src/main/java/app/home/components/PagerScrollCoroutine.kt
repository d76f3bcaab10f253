/*
 * Animates the pager to the position's collection index, and does nothing when the entry list is
 * empty.
 */
package app.home.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
@Suppress("FunctionName")
suspend fun PagerScrollCoroutine(
    entries: List<*>,
    listState: PagerState,
    size: ItemPosition
) {
    if (entries.isNotEmpty()) {
        listState.animateScrollToPage(size.collectionIndex)
    }
}
