/*
 * Runs the given suspending action, waits one second, then sets this state's value to null.
 */
package app.image.util

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun <T> MutableState<T?>.delayedReset(
    action: suspend () -> Unit = { }
) {
    action()
    delay(1000)
    value = null
}
