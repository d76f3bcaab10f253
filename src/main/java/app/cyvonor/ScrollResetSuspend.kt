/*
 * Coroutine body for a tab click that resets the scroll and then selects a tab.
 */
package app.cyvonor

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ScrollResetSuspend(
    val scrollState: ScrollState,
    val index: Int,
    val selectedIndex: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        scrollState.scrollTo(0)
        // The selection changes only after scrollTo returns, once the content is back at the top.
        selectedIndex.value = index
    }
}
