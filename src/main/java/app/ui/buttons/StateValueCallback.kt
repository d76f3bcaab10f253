/*
 * Parameterless action that reads a float state's current value at call time and passes it to the
 * given callback.
 */
package app.ui.buttons

import androidx.compose.runtime.MutableFloatState

class StateValueCallback(
    private val callback: (Float) -> Unit,
    private val state: MutableFloatState,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> callback(state.floatValue)
            else -> callback(state.floatValue)
        }
    }
}
