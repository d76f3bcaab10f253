/*
 * Asks the gallery repository, as an ImageRepository, for the given search page, passing the query
 * read from the current gallery state.
 */
package app.gallery

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import com.lanbetec.data.unsplash.model.UnSplashResponse
import gallery.repository.ImageRepository

internal suspend fun SingleSelectionGalleryViewModel.countFetcher(page: Int): Result<UnSplashResponse> {
    return (galleryRepository as ImageRepository).searchUnsplashPage(
        page,
        galleryStateFlow.value.query,
    )
}
