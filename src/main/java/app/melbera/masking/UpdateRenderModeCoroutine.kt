/*
 * Reapplies the brush mode to the current GL view based on the mode state.
 */
package app.melbera.masking

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.editor.capability.BrushModeCapability
import app.render.RenderView
import ui.binding.GLViewBinding

suspend fun updateRenderModeCoroutine(bindingState: MutableState<GLViewBinding?>,modeState: State<Int>, renderer: RenderView) {
    val _glView = bindingState.value?.glView!!
    // Mode 0 maps to 1 and anything else to 2; a null binding throws.
    BrushModeCapability(
        renderer, _glView, if (modeState.value == 0) 1 else 2
    ).apply()
}
