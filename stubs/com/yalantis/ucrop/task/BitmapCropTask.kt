// Stand-in for uCrop's BitmapCropTask (com.yalantis:ucrop, not served on Maven Central), as
// app/actions/CropStateCallback (kind 12) runs it: cuts the crop rectangle out of the shown picture
// (unrotated), keeps it within the maximum result size and writes it to the output path.
package com.yalantis.ucrop.task

import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import com.yalantis.ucrop.callback.BitmapCropCallback
import cropmodel.CropImageState
import cropmodel.CropSettings
import java.io.File
import kotlin.math.min
import kotlin.math.roundToInt

class BitmapCropTask(
    private val viewBitmap: Bitmap?,
    private val imageState: CropImageState,
    private val settings: CropSettings,
    private val callback: BitmapCropCallback?
) : AsyncTask<Void, Void, Throwable?>() {
    private var width = 0
    private var height = 0

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): Throwable? {
        val source = viewBitmap ?: return NullPointerException("ViewBitmap is null")
        val output = settings.imageOutputPath ?: return NullPointerException("Output path is null")
        return try {
            // currentAngle is ignored here, whereas uCrop rotates the picture before cutting.
            val scale = imageState.currentScale
            val image = imageState.currentImageRect
            val left = ((imageState.cropRect.left - image.left) / scale).roundToInt().coerceIn(0, source.width - 1)
            val top = ((imageState.cropRect.top - image.top) / scale).roundToInt().coerceIn(0, source.height - 1)
            width = (imageState.cropRect.width() / scale).roundToInt().coerceIn(1, source.width - left)
            height = (imageState.cropRect.height() / scale).roundToInt().coerceIn(1, source.height - top)
            var cropped = Bitmap.createBitmap(source, left, top, width, height)
            val maxX = settings.maxResultImageSizeX
            val maxY = settings.maxResultImageSizeY
            if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
                val resize = min(maxX.toFloat() / width, maxY.toFloat() / height)
                width = (width * resize).roundToInt().coerceAtLeast(1)
                height = (height * resize).roundToInt().coerceAtLeast(1)
                cropped = Bitmap.createScaledBitmap(cropped, width, height, true)
            }
            // Quality is fixed at 90 here, while uCrop takes it from its crop parameters.
            File(output).outputStream().use { cropped.compress(settings.compressFormat, 90, it) }
            null
        } catch (throwable: Throwable) {
            throwable
        }
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: Throwable?) {
        val callback = callback ?: return
        if (result == null) {
            // Offsets are always 0 here, unlike uCrop, which reports the crop's left and top in
            // the source.
            callback.onBitmapCropped(Uri.fromFile(File(settings.imageOutputPath!!)), 0, 0, width, height)
        } else {
            callback.onCropFailure(result)
        }
    }
}
