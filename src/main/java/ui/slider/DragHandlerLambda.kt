package ui.slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Handles a (value, position) update: stores both when [enabled] and [active],
 * otherwise calls [onStop] when not [active].
 */
class DragHandlerLambda(
    private val enabled: Boolean,
    private val active: Boolean,
    private val onDrag: (Float) -> Unit,
    private val onStop: () -> Unit,
    private val offsetState: MutableState<Offset>,
    private val valueState: MutableState<Float>
) : (Any?, Any?) -> Any? {

    /**
     * p1 must be a Number and p2 an Offset, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val value = (p1 as Number).toFloat()
        val position = p2 as Offset
        // onDrag runs before valueState is written, so it still sees the previous value. Disabled
        // but active does nothing.
        if (enabled && active) {
            offsetState.value = position
            onDrag(value)
            valueState.value = value
        } else if (!active) {
            onStop()
        }
        return Unit
    }
}
