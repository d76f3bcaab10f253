/*
 * Function0 that writes a shared Boolean state, choosing by mode whether to flip it, set it true
 * or set it false.
 */
package app.ui.dialogs

import androidx.compose.runtime.MutableState

class BooleanStateToggle(
    private val mode: Int,
    private val state: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        // Any mode not listed, such as 2, falls to the else branch and clears the state.
        when (mode) {
            0, 7, 13 -> {
                state.value = !state.value
            }

            1, 3, 6, 10, 17, 22, 24 -> {
                state.value = true
            }

            else -> {
                state.value = false
            }
        }
    }
}
