/*
 * Starts a fresh paged load by clearing the snackbar text and end flag and setting the loading
 * flag in the shared state. It then runs a DeviantArtFetcher that starts at the stored page. The
 * fetcher's callbacks write back to that same state flow, passing each loaded page to
 * appendDeviantArtPage.
 */
package app.gallery

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import data.fetch.DeviantArtFetcher
import gallery.repository.ImageRepository
import kotlinx.coroutines.flow.update

/**
 * Resets the DeviantArt state and loads its pages.
 */
internal suspend fun SingleSelectionGalleryViewModel.galleryInitializer() {
    galleryStateFlow.update { state ->
        state.copy(
            snackBarText = "",
            isEndReached = false,
            isLoading = true,
        )
    }
    DeviantArtFetcher(
        initialPage = galleryStateFlow.value.deviantArtPage,
        onLoadingChanged = { isLoading ->
            galleryStateFlow.update { current ->
                current.copy(isLoading = isLoading)
            }
        },
        fetchPage = { page ->
            (galleryRepository as ImageRepository).loadDeviantArtPage(
                page,
                galleryStateFlow.value.query,
            )
        },
        onSuccess = { },
        onFailure = { message ->
            when (message) {
                is StringResource -> _publicData.uiText.emit(message)
                is String -> _publicData.snackBar.emit(Text.Dynamic(message))
            }
        },
        onPageLoaded = { result, nextPage ->
            appendDeviantArtPage(result, nextPage)
        },
    ).load()
}
