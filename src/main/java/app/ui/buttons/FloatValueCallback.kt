package app.ui.buttons

import androidx.compose.runtime.MutableFloatState
import kotlin.jvm.functions.Function0

/**
 * Implementing Function0 lets this be passed wherever a () -> Unit is expected.
 */
class FloatValueCallback(
    private val callback: (Float) -> Unit,
    private val state: MutableFloatState
) : Function0<Unit> {

    override fun invoke() {
        notifyCallback()
    }

    // Passes the current value of the state to the callback
    fun notifyCallback() {
        // Reads the state at call time, not at construction.
        callback.invoke(state.floatValue)
    }
    
}
