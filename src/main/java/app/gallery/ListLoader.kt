/*
 * Loads the feed for the current tag into the gallery state, raising the tag-loading flag first
 * and clearing it on either outcome.
 */
package app.gallery

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import gallery.repository.ImageRepository
import kotlinx.coroutines.flow.update
import com.lanbetec.data.google.model.GoogleImage
import resource.ResourceError
import resource.ResourceLoading
import resource.ResourceSuccess

internal suspend fun SingleSelectionGalleryViewModel.listLoader() {
    galleryStateFlow.update { it.copy(isTagLoading = true) }
    val keyword = galleryStateFlow.value.tag
    val repository = galleryRepository as ImageRepository
    // Data is taken from every response kind, so a loading or error response that still carries
    // data is shown as a success. Only a null list counts as a failure.
    val items = when (val response = repository.fetchTagFeed(keyword)) {
        is ResourceSuccess -> response.data
        is ResourceLoading -> response.data
        is ResourceError -> response.data
    } as List<GoogleImage>?
    items?.let { list ->
        galleryStateFlow.update { current ->
            current.copy(tagErrorText = "", isTagLoading = false, tagItems = list, isTagEmpty = list.isEmpty())
        }
    } ?: run {
        // A null list sets the fixed "Error" text and an empty list but leaves isTagEmpty
        // unchanged.
        galleryStateFlow.update { current ->
            current.copy(tagErrorText = "Error", isTagLoading = false, tagItems = emptyList())
        }
    }
}
