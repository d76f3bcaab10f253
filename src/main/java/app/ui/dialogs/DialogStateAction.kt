/*
 * Runs one of three actions picked by kind: sends the toggled flag, sends the flag unchanged, or
 * clears the flag and sends NavigateUpEvent.
 */
package app.ui.dialogs

import androidx.compose.runtime.MutableState
import events.NavigateUpEvent

class DialogStateAction(
    val callback: (Any) -> Unit,
    val state: MutableState<Boolean>,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Passes the toggled value on without storing it
                callback(!state.value)
            }
            1 -> {
                callback(state.value)
            }
            else -> {
                // Cleared first, so the flag is already false when the callback handles the event.
                state.value = false
                callback(NavigateUpEvent)
            }
        }
    }
}
