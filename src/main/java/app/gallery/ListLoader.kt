package app.gallery

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import gallery.repository.ImageRepository
import kotlinx.coroutines.flow.update
import resource.LoadResult

internal suspend fun SingleSelectionGalleryViewModel.listLoader() {
    galleryStateFlow.update { it.copy(isTagLoading = true) }
    val keyword = galleryStateFlow.value.tag
    val repository = galleryRepository as ImageRepository
    // Cached and failed responses may still carry items, which are shown without an error; only
    // null items produce the error state.
    val items = when (val response = repository.fetchTagFeed(keyword)) {
        is LoadResult.Success -> response.data
        is LoadResult.Cached -> response.items
        is LoadResult.Failure -> response.items
    }
    items?.let { list ->
        galleryStateFlow.update { current ->
            current.copy(errorText = "", isTagLoading = false, tagItems = list)
        }
    } ?: run {
        galleryStateFlow.update { current ->
            current.copy(errorText = "Error", isTagLoading = false, tagItems = emptyList())
        }
    }
}
