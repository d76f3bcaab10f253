/*
 * A (Float) -> Unit that writes each value into floatState when useFloatState is true, and
 * otherwise drops it and runs nullModeCallback.
 */
package app.ui.buttons

import androidx.compose.runtime.MutableFloatState

class FloatStateSetter(
    private val useFloatState: Boolean,
    private val floatState: MutableFloatState,
    private val nullModeCallback: () -> Unit // Invoked instead of updating the float state
) : (Float) -> Unit {

    override fun invoke(newValue: Float) {
        if (useFloatState) {
            floatState.floatValue = newValue
        } else {
            nullModeCallback()
        }
    }
}
