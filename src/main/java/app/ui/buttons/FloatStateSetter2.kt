package app.ui.buttons

import androidx.compose.runtime.MutableFloatState

/**
 * Float callback that stores each value in the state, so its readers recompose.
 */
class FloatStateSetter2(private val state: MutableFloatState) : Function1<Float, Unit> {
    /** As called with the kind of the lambda it stands for; every kind stores the value. */
    constructor(state: MutableFloatState, kind: Int) : this(state)

    override fun invoke(value: Float) {
        state.floatValue = value
    }
}
