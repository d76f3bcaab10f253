package app.melbera.masking

import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Processing runs on Default; selectedMask is set only after it finishes.
 */
suspend fun loadBitmapCoroutine(model: PLMaskingViewModel) {
    val sourceBitmap = model.imageBitmap
    withContext(Dispatchers.Default) {
        processBitmapCoroutine(model, sourceBitmap)
    }
    model._selectedMask.value = model.imageBitmap
}
