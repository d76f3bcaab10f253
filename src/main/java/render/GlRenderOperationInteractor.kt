package render

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData

/**
 * Passes the bitmaps of the GL render operations to the masking screen, which observes them.
 */
class GlRenderOperationInteractor {
    val outputBitmap = MutableLiveData<Bitmap?>()
    val maskBitmap = MutableLiveData<Bitmap?>()
    val previewBitmap = MutableLiveData<Bitmap?>()
    val output = MutableLiveData<app.render.RenderResult>()
}
