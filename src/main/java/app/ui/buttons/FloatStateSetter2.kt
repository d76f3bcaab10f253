package app.ui.buttons

import androidx.compose.runtime.MutableFloatState

/**
 * Float callback that stores each value in the state, so its readers recompose.
 */
class FloatStateSetter2(private val state: MutableFloatState) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        state.floatValue = value
    }
}
