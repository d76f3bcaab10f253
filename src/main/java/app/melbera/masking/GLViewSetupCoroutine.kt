/*
 * Attaches gestures, blending and brush mode to the renderer for the current GL view. A gesture
 * handler starts from the program's mvpMatrix attribute and writes each change back as the
 * mvpMatrix uniform. The blend, gesture-handler, gesture and brush steps are then applied in that
 * order.
 */
package app.melbera.masking

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ads.geometry.Dimensions
import ads.geometry.LimitsF
import app.editor.capability.BlendFilterCapability
import app.editor.capability.BrushModeCapability
import app.editor.capability.GestureCapability
import app.editor.operation.GestureHandlerOperation
import dravevel.input.Value
import app.render.RenderView
import gesture.GestureEventHandler
import dravevel.input.MatrixValue
import ui.binding.GLViewBinding

suspend fun glViewSetupCoroutine(
    bitmapState: State<Bitmap?>,
    bindingState: MutableState<GLViewBinding?>,
    renderer: RenderView,
    modeState: State<Int>
) {
    // Without a bitmap nothing is set up; past this check the binding must be non-null, or !!
    // throws.
    if (bitmapState.value == null) return
    bindingState.value!!.glView.let { _glView ->
        _glView.renderer.program.let {
            val gestureEventHandler =
                GestureEventHandler(
                    (it.attributes["mvpMatrix"]?.value as? MatrixValue)?.matrix
                        ?: throw Error(
                            "NON_ATTACHEABLE_GESTURE_HANDLE"
                        ),
                    scrollEnabled = false,
                    fling = true,
                    scale = true,
                    limits = LimitsF(),
                    onChange =
                        { value ->
                            it.setUniformValue(
                                "mvpMatrix", value as Value
                            )
                        },
                )
            gestureEventHandler.listeners.add(ContextClickAction())

            // Measured size is 0 by 0 if the view has not been measured yet.
            val size = bindingState.value!!.glView.let { Dimensions(it.measuredWidth, it.measuredHeight) }
            BlendFilterCapability(renderer, size).apply()
            GestureHandlerOperation(renderer, gestureEventHandler).apply()
            GestureCapability(renderer, _glView).apply()

            // Mode 0 gives brush mode 1; every other value gives 2.
            BrushModeCapability(
                renderer, _glView, if (modeState.value == 0) 1 else 2
            ).apply()
        }
    }
}
