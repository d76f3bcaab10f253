/*
 * Turns each ArtResult into a UI-state update run on the main dispatcher: idle resets the batch
 * state, an error goes to UpdateUriFromSource, and a success loads the image list; any other event
 * is ignored.
 */
package app.batchresult.ui

import kotlinx.coroutines.CoroutineScope
import result.ArtError
import result.ArtResult
import result.ArtSuccess
import result.EventIdle
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HandleEventCoroutine(
    event: ArtResult,
    viewModel: BatchUpScaleResultViewModel
) {
    when {
        // Idle is matched by equality, the other two events by type.
        event == EventIdle -> {
            withContext(Dispatchers.Main, ResetBatchState(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }

        event is ArtError -> {
            withContext(Dispatchers.Main, UpdateUriFromSource(viewModel, event, null) as suspend CoroutineScope.() -> Unit)
        }

        event is ArtSuccess -> {
            withContext(Dispatchers.Main, LoadImagesList(viewModel, event, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
