/*
 * A composable lambda that captures the masking screen's listener, states, renderer, callbacks and
 * top-bar state. Each time it is invoked, it renders MaskingView with them in constructor order.
 */
package app.melbera.masking

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.render.RenderView
import render.GlRenderOperationInteractor
import app.home.topbar.TopBarState
import events.NavEvent

/**
 * Holding State objects rather than their values lets MaskingView read later updates without this
 * object being rebuilt.
 */
internal class MaskingContentLambda(
    private val operationListener: GlRenderOperationInteractor,
    private val bitmapState: State<Bitmap?>,
    private val renderer: RenderView,
    private val onSave: (MaskingEvent) -> Unit,
    private val maskState: State<Int>,
    private val themeParams: TopBarState,
    private val onAction: (NavEvent) -> Unit,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MaskingView(
            operationListener,
            bitmapState,
            renderer,
            onSave,
            maskState,
            themeParams,
            onAction
        )
    }

}
