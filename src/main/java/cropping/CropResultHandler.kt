package cropping

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.yalantis.ucrop.callback.BitmapCropCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Receives the crop that app/actions/CropStateCallback (kind 12) starts: the cropping flag it set
 * is cleared, and a finished crop's file uri goes to onResult inside scope.
 */
class CropResultHandler(
    private val scope: CoroutineScope,
    private val onResult: (Any?) -> Unit,
    private val cropping: MutableState<Boolean>
) : BitmapCropCallback {
    override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        scope.launch {
            cropping.value = false
            onResult(resultUri)
        }
    }

    override fun onCropFailure(t: Throwable) {
        cropping.value = false
    }
}
