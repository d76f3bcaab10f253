package app.home.prompt

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Bring the requester into the viewport when its associated target is focused.
 */
private class BringIntoViewIfFocusedCoroutine(
    private val requester: BringIntoViewRequester,
    private val focusedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Focus is read once when this runs; gaining focus later starts no new scroll request.
        if (getFlagValue(focusedState)) {
            requester.bringIntoView()
        }
    }
}
