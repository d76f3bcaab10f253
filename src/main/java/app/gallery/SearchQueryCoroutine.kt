/*
 * Collects the repository's Unsplash search flow for the text into an ErrorSink for this view
 * model, and collectLatest drops stale results.
 */
package app.gallery

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import kotlinx.coroutines.flow.collectLatest
import repository.GalleryRepository

internal suspend fun SingleSelectionGalleryViewModel.searchQuery(s1: String) {
    (preferences as GalleryRepository)
        .searchUnsplashPage(s1)
        .collectLatest(ErrorSink(this))
}
