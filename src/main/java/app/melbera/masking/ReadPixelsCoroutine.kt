/*
 * Copies a viewport-sized RGBA block from the target bound by index and id into a bitmap. It then
 * hands the bitmap to the delayed callback on the main thread, which also clears loading.
 */
package app.melbera.masking

import android.graphics.Bitmap
import android.opengl.GLES20
import androidx.compose.runtime.MutableState
import ads.geometry.Dimensions
import glutil.bindForReading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.IntBuffer

suspend fun readPixelsCoroutine(
    index: Int,
    id: Int,
    viewport: Dimensions, onBitmap:
    (MaskingDone) -> Unit,
    loadingState: MutableState<Boolean>
) {
    with(viewport) {
        // Holds one Int per RGBA pixel; a 1080 by 1920 viewport allocates 2,073,600 ints.
        val pixels = IntBuffer.allocate(width * height)
        bindForReading(index, id)
        // Reads from the origin, so only the bottom-left width by height region is captured.
        GLES20.glReadPixels(
            0,
            0,
            width,
            height,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            pixels
        )
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(pixels)

        withContext(Dispatchers.Main) {
            delayedBitmapCallbackCoroutine(
                onBitmap,
                bitmap,
                loadingState
            )
        }
    }
}
