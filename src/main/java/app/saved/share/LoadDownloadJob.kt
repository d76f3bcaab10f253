package app.saved.share

import app.image.util.SaveBitmapToGallery
import com.valrebex.home.screens.saved.SavedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadDownloadJob(
    private val savedViewModel: SavedViewModel,
    private val downloadRequest: ResultObjectEvent,
) {
    suspend operator fun invoke() {
        // Marks the screen busy before the save starts.
        savedViewModel.stateFlow.emit(savedViewModel.stateFlow.value.copy(busy = true))
        // The gallery save runs on the IO dispatcher.
        val res = withContext(
            Dispatchers.IO,
            SaveBitmapToGallery(
                savedViewModel.imageRepository,
                downloadRequest.uri,
                savedViewModel.userEntitlementManager.isNetworkAvailable(),
                "",
                downloadRequest.source,
            ),
        )
        savedViewModel.stateFlow.apply {
            // Only a successful save clears busy and emits a ClearEvent carrying res.second as its
            // prompt.
            if (res.first) {
                emit(value.copy(busy = false))
                savedViewModel.eventFlow.emit(ClearEvent(res.second.toString()))
            }
        }
    }
}
