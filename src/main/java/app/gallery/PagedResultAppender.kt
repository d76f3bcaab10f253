/*
 * Merges newly fetched pages into the gallery state and supplies a sharing-command policy for
 * shared flows. Each append builds a new list of the stored items followed by the incoming ones
 * and sets it on the incoming result object. It then publishes that object with the new page
 * number and clears the loading and message fields.
 */
package app.gallery

import com.lanbetec.data.deviant_art.model.art.DeviantArtList
import com.lanbetec.data.unsplash.model.ImagesResult
import com.lanbetec.data.unsplash.model.UnSplashResponse
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.update

internal suspend fun SingleSelectionGalleryViewModel.appendDeviantArtPage(
    result: DeviantArtList,
    nextPage: Int,
) {
    // The incoming result object is mutated and becomes the stored list, so 20 stored items plus
    // 10 new ones give 30.
    result.data = ArrayList(galleryStateFlow.value.deviantArtList.data).apply {
        addAll(result.data)
    }
    galleryStateFlow.update { state ->
        state.copy(
            isLoadingMore = false,
            deviantArtList = result,
            snackBarText = "",
            isDeviantArtEmpty = result.data.isEmpty(),
            deviantArtPage = nextPage,
        )
    }
}

internal suspend fun SingleSelectionGalleryViewModel.appendUnsplashPage(
    result: UnSplashResponse,
    incomingPage: Int,
) {
    val current = galleryStateFlow.value.unsplashResponse
    result.results = ArrayList<ImagesResult>().apply {
        addAll(current.results)
        addAll(result.results)
    }
    galleryStateFlow.update { state ->
        state.copy(
            isUnsplashLoadingMore = false,
            unsplashResponse = result,
            errorText = "",
            isUnsplashEmpty = result.results.isEmpty(),
            unsplashPage = incomingPage,
        )
    }
}

// Starts sharing while subscribed, otherwise stops after the configured delays (kotlinx's
// StartedWhileSubscribed, whose class is private there, so its two delays come as arguments)
internal suspend fun FlowCollector<SharingCommand>.emitSharingCommands(
    stopTimeout: Long,
    replayExpiration: Long,
    subscriptionCount: Int,
) {
    if (subscriptionCount > 0) {
        emit(SharingCommand.START)
    } else {
        // With no subscribers it waits stopTimeout. A positive replayExpiration first stops while
        // keeping the replay cache, then waits again before resetting it. A value of zero resets
        // right away.
        delay(stopTimeout)
        if (replayExpiration > 0L) {
            emit(SharingCommand.STOP)
            delay(replayExpiration)
        }
        emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
