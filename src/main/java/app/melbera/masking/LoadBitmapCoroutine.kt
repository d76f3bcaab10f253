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
    // Set on the main thread: the view model is built during the screen's composition, and a write from IO
    // before that composition is applied is lost (the screen then never sets up the brush).
    withContext(Dispatchers.Main) { model._selectedMask.value = model.imageBitmap }
}
