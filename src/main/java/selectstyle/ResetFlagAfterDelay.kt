/*
 * Waits 300 milliseconds, then clears the shared selection flag.
 */
package selectstyle

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetFlagAfterDelay(selectedFlag: MutableState<Boolean>) {
    delay(300)
    selectedFlag.value = false
}
