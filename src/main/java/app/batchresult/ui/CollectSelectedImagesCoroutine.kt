/*
 * Reads the selected-images JSON from saved state, runs a BatchScalingJob inside a channelFlow,
 * and hands each emitted event to HandleEventCoroutine, with collectLatest cancelling an earlier
 * event's handling when a newer one arrives.
 */
package app.batchresult.ui

import app.data.scaling.BatchScalingJob
import app.data.scaling.ZipDependencies
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import result.ArtResult

suspend fun CollectSelectedImagesCoroutine(
    viewModel: BatchUpScaleResultViewModel
) {
    // A missing key becomes an empty string, which is still passed to the job.
    val selectedImagesJson =
        viewModel.savedStateHandle.get<String>("selectedImages") ?: ""

    val repository = viewModel.repo as ZipDependencies

    channelFlow<Any> {
        BatchScalingJob(selectedImagesJson, repository)(this)
    }.collectLatest { event ->
        HandleEventCoroutine(event as ArtResult, viewModel)
    }
}
