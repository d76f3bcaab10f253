/*
 * Saves the requested image to the gallery on the IO dispatcher, with the loading flag raised in
 * the saved state. When the save succeeds, it clears loading and sends a ClearEvent, which
 * ItemFlashJob picks up from the same events flow.
 */
package app.saved.share

import app.image.util.saveBitmapToGallery
import com.valrebex.home.screens.saved.SavedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadDownloadJob(
    private val savedViewModel: SavedViewModel,
    private val downloadRequest: ResultObjectEvent,
) {
    suspend operator fun invoke() {
        // The loading flag goes up before the suspending IO switch, so observers see it for the
        // whole save.
        savedViewModel.state.emit(savedViewModel.state.value.copy(isLoading = true))
        val res = withContext(
            Dispatchers.IO,
        ) {
            saveBitmapToGallery(
                savedViewModel.savedDataSource,
                downloadRequest.uri,
                savedViewModel.repository.isPremium(),
                "",
                downloadRequest.source,
            )
        }
        savedViewModel.state.apply {
            if (res.first) {
                emit(value.copy(isLoading = false))
                // The second element of the result is turned into a string and carried as the
                // event's payload.
                savedViewModel.events.emit(ClearEvent(res.second.toString()))
            }
        }
    }
}
