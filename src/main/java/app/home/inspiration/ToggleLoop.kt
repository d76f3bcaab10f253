/*
 * Flips the flag 50 times, every 350 ms, ending unchanged.
 */
package app.home.inspiration

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ToggleLoop(s: MutableState<Boolean>) {
    repeat(50) {
        delay(350L)
        s.value = !s.value
    }
}
