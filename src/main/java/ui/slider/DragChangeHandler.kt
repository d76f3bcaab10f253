/*
 * Handles each drag movement by moving the slider to the pointer's x and passing a clamped
 * position and its scaled user value to the current handler in stateHolder, then reports dragging
 * as true.
 */
package ui.slider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import util.coerceInFloat

class DragChangeHandler(
    private val state: MutableState<Float>,
    private val reverse: Boolean,
    private val startRef: Ref.FloatRef,
    private val endRef: Ref.FloatRef,
    private val stateHolder: State<(Float, Offset) -> Unit>,
    private val offsetRef: Ref.FloatRef,
    private val callback: (Boolean) -> Unit,
    private val range: ClosedFloatingPointRange<Float>
) : (PointerInputChange, Offset) -> Unit {
    
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // When reverse is set, x is mirrored from startRef, so with startRef 300 and the pointer
        // at 100 the new x is 200.
        val newX = if (reverse) {
            startRef.element - change.position.x
        } else {
            change.position.x
        }
        // state keeps the raw x, and only the values passed on are clamped between endRef and
        // startRef.
        state.value = newX
        
        val coercedX = coerceInFloat(state.value, endRef.element, startRef.element)
        val scaledValue = scaleToUserValue(endRef, startRef, range, coercedX)
        val finalX = coerceInFloat(state.value, endRef.element, startRef.element)
        
        // stateHolder is read on each call, so a replaced handler takes effect on the next move.
        stateHolder.value.invoke(scaledValue, Offset(finalX, offsetRef.element))
        callback(true)
    }
}
