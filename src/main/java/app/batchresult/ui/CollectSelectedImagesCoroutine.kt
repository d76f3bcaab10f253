package app.batchresult.ui

import app.batchresult.state.ViewEvent
import app.data.scaling.BatchScalingJob
import app.data.scaling.ZipDependencies
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun CollectSelectedImagesCoroutine(
    viewModel: BatchUpScaleResultViewModel
) {
    // A missing saved-state entry becomes an empty string that is still passed to the job.
    val selectedImagesJson =
        viewModel.savedStateHandle.get<String>("selectedImages") ?: ""

    val repository = viewModel.repo as ZipDependencies

    channelFlow<ViewEvent> {
        BatchScalingJob(this, selectedImagesJson, repository)
    }.collectLatest { event ->
        HandleEventCoroutine(event, viewModel)
    }
}
