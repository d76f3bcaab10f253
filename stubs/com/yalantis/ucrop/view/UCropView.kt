// Stand-in for uCrop (com.yalantis:ucrop, not served on Maven Central): the crop view with its
// image and overlay, as far as the app calls them. It really crops: the picture loaded by
// setImageUri is cut to the largest centred rectangle of the target aspect ratio (what uCrop
// keeps when the user has not moved the image), scaled down to the maximum result size, and
// written to the output file in the given format.
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.io.File
import java.util.concurrent.Executors
import kotlin.math.min
import kotlin.math.roundToInt

class UCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val cropImageView = GestureCropImageView(context)
    val overlayView = OverlayView(context)

    init {
        addView(cropImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}

class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var cropGridRowCount = 2
        private set
    var dimmedColor = Color.argb(0x8c, 0, 0, 0)
        private set
    var cropGridCornerColor = Color.WHITE
        private set

    fun setCropGridRowCount(count: Int) { cropGridRowCount = count }

    fun setDimmedColor(color: Int) { dimmedColor = color }

    fun setCropGridCornerColor(color: Int) { cropGridCornerColor = color }
}

class GestureCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    /** The largest side a loaded picture keeps. */
    val maxBitmapSize: Int = 4096
    var targetAspectRatio = 0f
        private set
    var imageInputPath: String? = null
        private set
    var imageOutputPath: String? = null
        private set
    var viewBitmap: Bitmap? = null
        private set
    private var maxResultImageSizeX = 0
    private var maxResultImageSizeY = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Loads the picture at imageUri (shown in the view) and remembers where the crop goes. */
    fun setImageUri(imageUri: Uri, outputUri: Uri?) {
        imageInputPath = imageUri.path
        imageOutputPath = outputUri?.path
        val bitmap = context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Can't load $imageUri")
        viewBitmap = bitmap
        setImageBitmap(bitmap)
        if (targetAspectRatio == 0f) targetAspectRatio = bitmap.width.toFloat() / bitmap.height
    }

    fun setTargetAspectRatio(ratio: Float) { targetAspectRatio = ratio }

    fun setImageToWrapCropBounds(animate: Boolean) = Unit

    // The geometry app/actions/CropStateCallback (kind 12, the view's crop inlined) reads: the
    // stand-in shows the whole picture unscaled and unrotated, so the crop bounds are the picture.
    val settleRunnable: Runnable = Runnable {}
    val zoomRunnable: Runnable = Runnable {}
    val cropRect: RectF
        get() = RectF(0f, 0f, (viewBitmap?.width ?: 0).toFloat(), (viewBitmap?.height ?: 0).toFloat())
    val corners: FloatArray
        get() = cropRect.let { floatArrayOf(it.left, it.top, it.right, it.top, it.right, it.bottom, it.left, it.bottom) }
    val currentScale: Float = 1f
    val currentAngle: Float = 0f
    val exifInfo: Any? = null

    fun setMaxResultImageSizeX(size: Int) { maxResultImageSizeX = size }

    fun setMaxResultImageSizeY(size: Int) { maxResultImageSizeY = size }

    /** Crops off the main thread and reports the written file to callback on the main thread. */
    fun cropAndSaveImage(format: Bitmap.CompressFormat, quality: Int, callback: BitmapCropCallback) {
        val source = viewBitmap
        val output = imageOutputPath
        executor.execute {
            try {
                check(source != null && output != null) { "No picture to crop" }
                val ratio = if (targetAspectRatio > 0f) targetAspectRatio else source.width.toFloat() / source.height
                var width = source.width
                var height = (width / ratio).roundToInt()
                if (height > source.height) {
                    height = source.height
                    width = (height * ratio).roundToInt()
                }
                val left = (source.width - width) / 2
                val top = (source.height - height) / 2
                val scale = min(
                    1f,
                    min(
                        if (maxResultImageSizeX > 0) maxResultImageSizeX.toFloat() / width else 1f,
                        if (maxResultImageSizeY > 0) maxResultImageSizeY.toFloat() / height else 1f,
                    ),
                )
                val outWidth = (width * scale).roundToInt().coerceAtLeast(1)
                val outHeight = (height * scale).roundToInt().coerceAtLeast(1)
                val cropped = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
                Canvas(cropped).drawBitmap(
                    source,
                    android.graphics.Rect(left, top, left + width, top + height),
                    android.graphics.Rect(0, 0, outWidth, outHeight),
                    Paint(Paint.FILTER_BITMAP_FLAG),
                )
                File(output).outputStream().use { cropped.compress(format, quality, it) }
                mainHandler.post { callback.onBitmapCropped(Uri.fromFile(File(output)), left, top, outWidth, outHeight) }
            } catch (t: Throwable) {
                mainHandler.post { callback.onCropFailure(t) }
            }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor { task -> Thread(task, "ucrop-standin").apply { isDaemon = true } }
    }
}
