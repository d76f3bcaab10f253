package app.fullscreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.widget.ZoomableImageView

/**
 * Follows the zoom of the full-screen image: state is true while the image is not zoomed, so the
 * pager swipes only then and a drag on a zoomed image pans it.
 */
class ZoomImageView(
    private val view: ZoomableImageView,
    private val scope: CoroutineScope,
    private val state: MutableState<Any?>,
) : ZoomableImageView.OnTouchImageViewListener {
    override fun onMove() {
        scope.launch { state.value = !view.isZoomed }
    }
}
