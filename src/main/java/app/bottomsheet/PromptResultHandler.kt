/*
 * A two-argument callback whose behavior depends on branch. Branch 0 merges a prompt result into
 * the edit sheet state and clears loading. Branch 1 queues a pixel read on the GL renderer. The
 * untyped fields mean different things in each branch and in the composable invoke, which draws
 * the top bar. Every access is an unchecked cast, so each instance must be built with field types
 * that match its use.
 */
package app.bottomsheet

import ads.geometry.Dimensions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import app.editor.state.EditBottomSheetState
import app.editor.state.copy
import app.home.topbar.TopBarState
import app.melbera.masking.readPixelsCoroutine
import app.ui.home.TopBar
import com.mirator.aiart.ui.activity.ImagineActivity
import ui.binding.GLViewBinding

internal class PromptResultHandler : (Any?, Any?) -> Unit {
    private val branch: Int
    private val payload: Any?
    private val handler: Any?
    private val isLoading: MutableState<Any>
    constructor(payload: Any?, handler: Any?, isLoading: MutableState<Any>, branch: Int) {
        this.branch = branch; this.payload = payload; this.handler = handler; this.isLoading =
        isLoading
    }
    constructor(handler: Any?, isLoading: MutableState<Any>, payload: Any?) {
        branch = 1; this.handler = handler; this.isLoading = isLoading; this.payload =
        payload
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (branch) {
            0 -> {
                val prompt = p1 as String
                val finish = p2 as Boolean
                val promptState = payload as EditBottomSheetState
                // For example, an empty prompt keeps bsPrompt. With bsPrompt "a cat" and prompt
                // "red", finish true gives "a cat red" and finish false gives "red".
                val finalPrompt = if(prompt.isEmpty()) promptState.bsPrompt
                                  else if(finish) "${promptState.bsPrompt} $prompt" else prompt
                (handler as (EditBottomSheetState) -> Unit)(promptState.copy(bsPrompt = finalPrompt))
                isLoading.value = false
            }
            1 -> {
                val width = p1 as Int
                val maskDims = p2 as Dimensions
                // In this branch the isLoading state holds the GL view binding, not a flag.
                val viewBinding = isLoading.value as GLViewBinding
                val renderer = viewBinding.glView.renderer
                val coroutine: suspend (Int, Int) -> Unit = { texture, frameBuffer -> readPixelsCoroutine(texture, frameBuffer, maskDims, handler as (app.melbera.masking.MaskingDone) -> Unit, payload as MutableState<Boolean>) }
                // The read is only queued here; requestRender then asks the view for a new frame.
                renderer.queueB.add(coroutine)
                viewBinding.glView.requestRender()
            }
        }
    }

    // Top bar content for the current navigation destination
    @Composable
    operator fun invoke() {
        val lastDestination = payload as NavDestination?
        if(lastDestination != null) {
            TopBar(lastDestination, topBarState = isLoading.value as TopBarState,
              pref = (handler as ImagineActivity).prefs)
        }
    }
}
