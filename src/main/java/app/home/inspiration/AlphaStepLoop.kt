/*
 * Raises alpha by 0.2 each second, four times, adding 0.8.
 */
package app.home.inspiration

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun AlphaStepLoop(alpha: MutableState<Float>) {
    repeat(4) {
        delay(1000L)
        alpha.value += 0.2f
    }
}
