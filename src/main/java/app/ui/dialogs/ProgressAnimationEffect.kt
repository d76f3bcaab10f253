/*
 * Raises a progress value by 0.095 each second for ten seconds, adding 0.95 in total.
 */
package app.ui.dialogs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ProgressAnimationEffect(progressState: MutableState<Float>) {
    repeat(10) {
        delay(1000)
        progressState.value += 0.095f
    }
}
