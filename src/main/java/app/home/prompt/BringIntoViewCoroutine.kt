package app.home.prompt

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that brings the captured [BringIntoViewRequester] into the viewport.
 */
private class BringIntoViewCoroutine(
    private val requester: BringIntoViewRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Scroll request with no focus check; it runs whenever this coroutine is launched.
        requester.bringIntoView()
    }
}
