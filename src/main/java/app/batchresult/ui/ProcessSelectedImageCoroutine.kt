/*
 * Saves one selected image if needed and can hand its URI to the share effect on the main
 * dispatcher. A successful save marks the image and its matching entry in selectedItems, publishes
 * them into uiState through a compareAndSet retry loop, and sends true on eventFlow; a failed save
 * sends false and stops. When the image was already saved, an upload request shares the URI
 * currently held in uiState instead.
 */
package app.batchresult.ui

import android.graphics.BitmapFactory
import app.batchresult.model.SelectedImageModel
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProcessSelectedImageCoroutine(
    selectedImage: SelectedImageModel,
    viewModel: BatchUpScaleResultViewModel,
    uploadRequested: Boolean
) {
    if (!selectedImage.saved) {
        val bitmap = BitmapFactory.decodeFile(selectedImage.image)
        val result = viewModel.prefs.saveBitmap(bitmap)

        if (!result.first) {
            // A failed save returns here, so nothing is shared.
            viewModel.eventFlow.send(false)
            return
        } else {
            selectedImage.saved = true

            val uri = result.second
            selectedImage.uri = uri

            // Items are matched with ==, so an equal but distinct instance in the list also gets
            // the flag and URI.
            viewModel.selectedItems.forEach { item ->
                if (item == selectedImage) {
                    item.saved = true
                    item.uri = uri
                }
            }

            while (true) {
                val current = viewModel.uiState.value
                val next = ResultViewModelState.copy(
                    current, false, viewModel.selectedItems, selectedImage, null, null, false, false, false, 249
                )

                if (viewModel.uiState.compareAndSet(current, next))
                    break
            }

            viewModel.eventFlow.send(true)

            if (uploadRequested) {
                withContext(Dispatchers.Main, SetShareUriEffect(viewModel, uri, true, null) as suspend CoroutineScope.() -> Unit)
            }

            val allDone = viewModel.selectedItems.all({ it.saved })

            // Once every selected item is saved, a second update records that in uiState.
            if (allDone) {
                while (true) {
                    val current = viewModel.uiState.value
                    val next = ResultViewModelState.copy(
                        current, false, null, null, null, null, false, true, false, 191
                    )

                    if (viewModel.uiState.compareAndSet(current, next))
                        break
                }
            }

            return
        }
    }

    if (uploadRequested) {
        val currentUri = viewModel.uiState.value.selectedImageModel.uri

        withContext(Dispatchers.Main, SetShareUriEffect(viewModel, currentUri, false, null) as suspend CoroutineScope.() -> Unit)
    }
}
