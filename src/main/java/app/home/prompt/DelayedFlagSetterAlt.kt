package app.home.prompt

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After a 350 ms delay, sets [visibleState] to `true` when [flagState] is still enabled.
 */
private class DelayedFlagSetterAlt(
    private val flagState: State<Boolean>,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(350)
        // This only ever sets visibleState to true; a false flag after the delay leaves it as it
        // was.
        if (flagState.value) {
            visibleState.value = true
        }
    }
}
