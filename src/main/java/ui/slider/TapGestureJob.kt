/*
 * Installs tap detection on a pointer scope. Each tap goes to a TapLaunchCallback, which starts a
 * ReleaseAnimationJob in scope2.
 */
package ui.slider

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class TapGestureJob(
    private val scope2: CoroutineScope,
    private val callback: (Boolean) -> Unit,
    private val state: MutableState<Float>,
    private val reverse: Boolean,
    private val startRef: Ref.FloatRef,
    private val endRef: Ref.FloatRef,
    private val stateHolder: State<(Float, Offset) -> Unit>,
    private val offsetRef: Ref.FloatRef,
    private val action: (() -> Unit)?,
    private val range: ClosedFloatingPointRange<Float>
) {
    suspend fun invoke(scope: PointerInputScope) {
        val onTap = TapLaunchCallback(
            scope = scope2,
            callback = callback,
            state = state,
            reverse = reverse,
            startRef = startRef,
            endRef = endRef,
            stateHolder = stateHolder,
            offsetRef = offsetRef,
            action = action,
            range = range
        )
        
        // Suspends for as long as the pointer input is active, and invokes onTap once for each
        // completed tap.
        scope.detectTapGestures(onTap = onTap)
    }
}
