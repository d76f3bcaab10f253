/*
 * Jumps the list to the target item at once, without animation.
 */
package app.home.components

import androidx.compose.foundation.lazy.LazyListState

@Suppress("FunctionName")
suspend fun ListScrollCoroutine(
    listState: LazyListState,
    target: Int
) {
    listState.scrollToItem(target)
}
