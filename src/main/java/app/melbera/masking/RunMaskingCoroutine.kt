/*
 * Raises the loading flag, then registers a prompt-result handler with the renderer's layer-info
 * capability.
 */
package app.melbera.masking

import androidx.compose.runtime.MutableState
import app.bottomsheet.PromptResultHandler
import app.editor.capability.LayerInfoCallbackCapability
import app.render.RenderView

suspend fun runMaskingCoroutine(
    renderer: RenderView,
    loadingState: MutableState<Boolean>,
    flagState: MutableState<Boolean>,
    callback: (MaskingEvent) -> Unit,
) {
    loadingState.value = true

    // The unchecked cast keeps the same state object, now typed as holding Any.
    val promptResultHandler =
        PromptResultHandler(
            callback, flagState as MutableState<Any>, loadingState
        )

    LayerInfoCallbackCapability(renderer, promptResultHandler).apply()
}
