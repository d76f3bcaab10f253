/*
 * Installs drag detection on a pointer scope. Each drag movement goes to a DragChangeHandler,
 * which moves the slider and reports true, and the end of the drag goes to a CallbackRunner, which
 * runs the action and then reports false.
 */
package ui.slider

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class DragGestureJob(
    private val action: (() -> Unit)?,
    private val callback: (Boolean) -> Unit,
    private val state: MutableState<Float>,
    private val reverse: Boolean,
    private val startRef: Ref.FloatRef,
    private val endRef: Ref.FloatRef,
    private val stateHolder: State<(Float, Offset) -> Unit>,
    private val offsetRef: Ref.FloatRef,
    private val range: ClosedFloatingPointRange<Float>
) {
    suspend fun invoke(scope: PointerInputScope) {
        val onDragEnd = CallbackRunner(
            action = action,
            callback = callback as (Any) -> Unit,
            kind = CallbackRunner.TYPE_FALSE
        )
        
        val onDrag = DragChangeHandler(
            state = state,
            reverse = reverse,
            startRef = startRef,
            endRef = endRef,
            stateHolder = stateHolder,
            offsetRef = offsetRef,
            callback = callback,
            range = range
        )
        
        // detectDragGestures keeps handling gestures while the pointer input is active, so this
        // call suspends until that input is cancelled.
        scope.detectDragGestures(
            onDragEnd = onDragEnd,
            onDrag = onDrag
        )
    }
}
