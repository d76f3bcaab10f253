package app.melbera.crop

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import androidx.compose.runtime.MutableState
import app.actions.CropStateCallback
import app.home.topbar.TopBarState
import com.google.common.collect.y1_2
import com.prinolix.melbera.databinding.MelbeRaCropViewBinding
import imaging.result.SaveCroppedImageTask
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Sets up the crop views for one inflated binding; aspectX and aspectY come in from the caller.
 */
class CropViewUpdater(
    private val dimmedColor: Int,
    private val uri: Uri,
    private val context: Context,
    private val aspectX: Float,
    private val aspectY: Float,
    private val topBarCallbackHolder: TopBarState,
    private val cropGridCornerColor: Int,
    private val showOverlayImage: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val onCropped: (Uri) -> Unit,
) : (MelbeRaCropViewBinding) -> Unit {
    override fun invoke(viewBinding: MelbeRaCropViewBinding) {
        val gestureCropImageView = viewBinding.ucropView.cropImageView
        val overlayView = viewBinding.ucropView.overlayView
        // A row count of zero draws no inner grid rows.
        overlayView.setCropGridRowCount(0)
        overlayView.setDimmedColor(dimmedColor)
        // Gives names like temp_123.456.jpg: Math.random() is in [0, 1), so the number stays below
        // 1000 and keeps its fraction.
        val destinationName = "temp_${Math.random() * 1000}.jpg"
        // Stays null if building the path throws; the exception is only printed.
        var destination: File? = null
        try {
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES,
            ).toString()
            destination = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "Imagine",
            ).also {
                // Creates the Imagine folder in app-specific Pictures storage on first use.
                if (!it.exists()) {
                    it.mkdirs()
                }
            }.let {
                File(it, destinationName)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        val fileUri = Uri.fromFile(destination)
        val maxBitmapSize = gestureCropImageView.maxBitmapSize
        SaveCroppedImageTask(
            gestureCropImageView.context,
            uri,
            fileUri,
            maxBitmapSize,
            maxBitmapSize,
            y1_2(gestureCropImageView, 8),
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        // For example, 4f / 3f is about 1.333; an aspectY of 0 makes the ratio infinite.
        gestureCropImageView.setTargetAspectRatio(aspectX / aspectY)
        gestureCropImageView.setImageToWrapCropBounds(true)
        // Caps the result at 2048 px on each side.
        gestureCropImageView.setMaxResultImageSizeX(2048)
        gestureCropImageView.setMaxResultImageSizeY(2048)
        // The top bar's apply action now runs through CropStateCallback.
        topBarCallbackHolder.onApplyClick = CropStateCallback(
            gestureCropImageView,
            showOverlayImage,
            coroutineScope,
            onCropped,
            12,
        )
        overlayView.setCropGridCornerColor(cropGridCornerColor)
    }
}
