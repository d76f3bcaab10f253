package app.batchresult.ui

import android.graphics.BitmapFactory
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel

suspend fun LoadImagesCoroutine(
    viewModel: BatchUpScaleResultViewModel
) {
    var current = viewModel.uiState.value

    // Returns before isSavingInBatch is set, so a finished batch never shows the saving state
    // again.
    if (current.allImagesSaved) return

    // The compareAndSet retry rereads state, so a concurrent update made between read and write is
    // not overwritten.
    while (true) {
        current = viewModel.uiState.value
        val next = ResultViewModelState.copy(
            current, false, null, null, null, null, false, false, true, 127
        )

        if (viewModel.uiState.compareAndSet(current, next))
            break
    }

    viewModel.selectedItems.forEach { item ->
        if (!item.saved) {
            val bitmap = BitmapFactory.decodeFile(item.image)
            val result = viewModel.prefs.saveBitmap(bitmap)

            if (result.first) {
                item.saved = true
                item.uri = result.second
            }
        }
    }

    // True if any item is saved, including items saved before this run.
    val anySaved = viewModel.selectedItems.any({ it.saved })

    viewModel.eventFlow.send(anySaved)

    while (true) {
        current = viewModel.uiState.value
        val next = ResultViewModelState.copy(
            current, false, null, null, null, null, false, true, false, 63
        )

        if (viewModel.uiState.compareAndSet(current, next))
            break
    }

    viewModel.saveJob = null
}
