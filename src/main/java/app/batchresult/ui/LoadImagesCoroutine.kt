/*
 * Saves every not-yet-saved selected image, between two lock-free uiState updates: the first marks
 * saving in progress and the second clears it and records whether all items are now saved. A
 * Boolean sent on eventFlow tells whether this run saved anything, and saveJob is cleared last.
 */
package app.batchresult.ui

import android.graphics.BitmapFactory
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel

suspend fun LoadImagesCoroutine(
    viewModel: BatchUpScaleResultViewModel
) {
    var current = viewModel.uiState.value

    // When everything is already saved, nothing is touched or sent.
    if (current.allImagesSaved) return

    // Retries the copy until compareAndSet succeeds, so a concurrent change to uiState is not
    // overwritten.
    while (true) {
        current = viewModel.uiState.value
        val next = ResultViewModelState.copy(
            current, false, null, null, null, null, false, false, true, 127
        )

        if (viewModel.uiState.compareAndSet(current, next))
            break
    }

    var savedInRun = false
    viewModel.selectedItems.forEach { item ->
        if (!item.saved) {
            val bitmap = BitmapFactory.decodeFile(item.image)
            val result = viewModel.prefs.saveBitmap(bitmap)

            if (result.first) {
                item.saved = true
                savedInRun = true
                item.uri = result.second
            }
        }
    }

    // True if any item was saved in this run.
    val anySaved = savedInRun
    // An item whose save failed keeps this false.
    val allSaved = viewModel.selectedItems.all { it.saved }

    viewModel.eventFlow.send(anySaved)

    while (true) {
        current = viewModel.uiState.value
        val next = ResultViewModelState.copy(
            current, false, null, null, null, null, false, allSaved, false, 63
        )

        if (viewModel.uiState.compareAndSet(current, next))
            break
    }

    viewModel.saveJob = null
}
