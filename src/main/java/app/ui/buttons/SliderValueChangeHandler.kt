/*
 * Routes slider changes: when useState is set, each new value is stored in a float state;
 * otherwise onFallback runs and the value is dropped.
 */
package app.ui.buttons

import androidx.compose.runtime.MutableFloatState

class SliderValueChangeHandler(
    private val useState: Boolean,
    private val state: MutableFloatState,
    private val onFallback: () -> Unit
) : (Float) -> Unit {
    override fun invoke(newValue: Float) {
        if (useState) {
            state.floatValue = newValue
        } else {
            onFallback()
        }
    }
}
