/*
 * Decrements a shared seconds state once per second, five times, then returns.
 */
package app.ui.dialogs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun countdown(seconds: MutableState<Int>) {
    for (i in 0 until 5) {
        delay(1000L)
        seconds.value = seconds.value - 1
    }
}
