/*
 * Callback that sets the Boolean state to true when mode is 0, and to false for any other mode.
 */
package app.imagine.ui

import androidx.compose.runtime.MutableState

class StateSetterLambda(
    private val state: MutableState<Boolean>,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> state.value = true
            else -> state.value = false
        }
    }
}
