/*
 * Moves the slider to a tapped x. It marks the slider pressed, sets state and sends the clamped
 * position and scaled value to stateHolder, runs the action, and reports not pressed again after
 * 130 ms.
 */
package ui.slider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import util.coerceInFloat

class ReleaseAnimationJob(
    private val callback: (Boolean) -> Unit,
    private val state: MutableState<Float>,
    private val reverse: Boolean,
    private val value: Offset,
    private val startRef: Ref.FloatRef,
    private val endRef: Ref.FloatRef,
    private val stateHolder: State<(Float, Offset) -> Unit>,
    private val offsetRef: Ref.FloatRef,
    private val action: (() -> Unit)?,
    private val range: ClosedFloatingPointRange<Float>
) {
    suspend fun invoke() {
        // Reported before the move, so the pressed state is already set when the new value
        // arrives.
        callback(true)
        
        // Mirrors x from startRef in the same way as the drag handler, e.g. startRef 300 and tap x
        // 100 give 200.
        val newX = if (reverse) {
            startRef.element - value.x
        } else {
            value.x
        }
        state.value = newX
        
        val coercedX = coerceInFloat(state.value, endRef.element, startRef.element)
        val scaledValue = scaleToUserValue(endRef, startRef, range, coercedX)
        val finalX = coerceInFloat(state.value, endRef.element, startRef.element)
        
        stateHolder.value.invoke(scaledValue, Offset(finalX, offsetRef.element))
        action?.invoke()
        
        // Keeps the pressed state for 130 ms before it is cleared.
        delay(130L)
        callback(false)
    }
}
