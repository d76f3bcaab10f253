/*
 * After a 350 ms pause, sets visibleState to true only if flagState is still true then; it never
 * sets visibleState false.
 */
package app.home.prompt

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class DelayedFlagSetter(
    private val flagState: State<Boolean>,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(350)
        // Read after the delay, so a change made during the pause counts.
        if (flagState.value) {
            visibleState.value = true
        }
    }
}
