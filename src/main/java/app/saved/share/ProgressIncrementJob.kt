/*
 * Raises the progress value by 0.095 ten times, 500 ms apart, adding 0.95 over about five seconds.
 */
package app.saved.share

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ProgressIncrementJob(
    private val state: MutableState<Float>,
) {
    suspend operator fun invoke() {
        repeat(10) {
            delay(500)
            state.value += .095f
        }
    }
}
