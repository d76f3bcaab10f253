/*
 * Collects the view model's event flow through collectEvents. It passes a RefreshEvent that holds
 * the top-bar state and the selected-images state, so events can reach both.
 */
package app.batchresult.ui

import androidx.compose.runtime.MutableState
import app.flow.collectEvents
import app.home.topbar.TopBarState
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel

private suspend fun viewModelFlowCollectorCoroutine(viewModel: BatchUpScaleResultViewModel, viewState: TopBarState, selectedImages: MutableState<List<GalleryImagePojo>?>) {
    viewModel.events.collectEvents(
        action = RefreshEvent(
            viewState = viewState,
            selectedImages = selectedImages
        )
    )
}
