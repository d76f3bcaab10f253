/*
 * Turns a tap position into a ReleaseAnimationJob launched in the given scope, so the
 * non-suspending tap callback can start work that waits.
 */
package ui.slider

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class TapLaunchCallback(
    private val scope: CoroutineScope,
    private val callback: (Boolean) -> Unit,
    private val state: MutableState<Float>,
    private val reverse: Boolean,
    private val startRef: Ref.FloatRef,
    private val endRef: Ref.FloatRef,
    private val stateHolder: State<(Float, Offset) -> Unit>,
    private val offsetRef: Ref.FloatRef,
    private val action: (() -> Unit)?,
    private val range: ClosedFloatingPointRange<Float>
) : (Offset) -> Unit {
    override fun invoke(value: Offset) {
        // Each tap launches its own coroutine, so rapid taps can overlap, and an earlier job's
        // false report after 130 ms may arrive while a later job is still waiting.
        scope.launch {
            ReleaseAnimationJob(
                callback = callback,
                state = state,
                reverse = reverse,
                value = value,
                startRef = startRef,
                endRef = endRef,
                stateHolder = stateHolder,
                offsetRef = offsetRef,
                action = action,
                range = range
            ).invoke()
        }
    }
}
