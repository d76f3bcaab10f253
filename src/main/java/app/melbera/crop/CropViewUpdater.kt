/*
 * Configures an inflated uCrop view binding. It sets the overlay's dimming and grid, picks a JPEG
 * file under the app's external Pictures/Imagine folder, loads the source image with that file as
 * output, and fixes the aspect ratio and maximum output size. It then installs an apply handler on
 * the shared TopBarState that crops and saves. On success the result goes through
 * resetFlagAfterDelay, which clears showOverlayImage and calls onCropped. On failure the flag is
 * cleared at once. showOverlayImage is state shared with the composable that hosts the view.
 */
package app.melbera.crop

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.runtime.MutableState
import android.graphics.Bitmap
import com.yalantis.ucrop.callback.BitmapCropCallback
import kotlinx.coroutines.launch
import app.home.topbar.TopBarState
import com.prinolix.melbera.databinding.MelbeRaCropViewBinding
import kotlinx.coroutines.CoroutineScope
import java.io.File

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
        // Zero rows leaves no horizontal lines inside the crop frame.
        overlayView.setCropGridRowCount(0)
        overlayView.setDimmedColor(dimmedColor)
        // Math.random() * 1000 is a Double, so the name keeps a fraction, e.g. temp_417.28...jpg.
        val destinationName = "temp_${Math.random() * 1000}.jpg"
        var destination: File? = null
        try {
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES,
            ).toString()
            destination = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "Imagine",
            ).also {
                // mkdirs also creates any missing parent folders.
                if (!it.exists()) {
                    it.mkdirs()
                }
            }.let {
                File(it, destinationName)
            }
        } catch (ex: Exception) {
            // A failure is only printed, and destination then stays null.
            ex.printStackTrace()
        }

        val fileUri = Uri.fromFile(destination)
        // Loads the picture into the crop view (uCrop's setImageUri; it was inlined here as its
        // load task) and names the file the crop is written to.
        gestureCropImageView.setImageUri(uri, fileUri)
        // Width over height, e.g. aspectX 16 and aspectY 9 give about 1.78.
        gestureCropImageView.setTargetAspectRatio(aspectX / aspectY)
        // true animates the image back until it covers the crop frame.
        gestureCropImageView.setImageToWrapCropBounds(true)
        // Caps the saved crop at 2048 pixels per side; larger results are scaled down.
        gestureCropImageView.setMaxResultImageSizeX(2048)
        gestureCropImageView.setMaxResultImageSizeY(2048)
        // The top bar's apply action crops and saves (uCrop's cropAndSaveImage, which
        // app.actions.CropStateCallback kind 12 inlines); the overlay shows until the result is
        // handed on 500 ms later.
        topBarCallbackHolder.onApplyClick = {
            showOverlayImage.value = true
            gestureCropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, object : BitmapCropCallback {
                override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                    // If coroutineScope is already cancelled, the launched work never finishes, so
                    // neither the flag reset nor onCropped happens.
                    coroutineScope.launch { resetFlagAfterDelay(onCropped, resultUri, showOverlayImage) }
                }

                override fun onCropFailure(t: Throwable) {
                    // onCropped is not called on failure.
                    showOverlayImage.value = false
                }
            })
        }
        // Colors the corners of the crop frame; the grid rows and dimming were set before the
        // image was loaded.
        overlayView.setCropGridCornerColor(cropGridCornerColor)
    }
}
