package app.batchresult.ui

import app.batchresult.state.ArtError
import app.batchresult.state.ArtSuccess
import app.batchresult.state.EventIdle
import app.batchresult.state.ViewEvent
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HandleEventCoroutine(
    event: ViewEvent,
    viewModel: BatchUpScaleResultViewModel
) {
    // EventIdle is matched by equality and the others by type. Any other event is ignored.
    when {
        event == EventIdle -> {
            // Each handler runs on the main dispatcher.
            withContext(Dispatchers.Main) {
                ResetBatchState(viewModel)
            }
        }

        event is ArtError -> {
            withContext(Dispatchers.Main) {
                UpdateUriFromSource(viewModel, event)
            }
        }

        event is ArtSuccess -> {
            withContext(Dispatchers.Main) {
                LoadImagesList(viewModel, event)
            }
        }
    }
}
