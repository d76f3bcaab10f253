/*
 * Runs one Unsplash page load. It clears the error and marks loading, then builds a fetcher from
 * the current page whose callbacks write loading, errors, appended results and the end flag into
 * galleryStateFlow.
 */
package app.gallery

import android.util.Log
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import kotlinx.coroutines.flow.update
import data.fetch.UnSplashFetcher

/**
 * isUnsplashEnd becomes true once the loaded page exceeds total_pages: page 5 with total_pages 4
 * gives true, and page 4 gives false. A failure stores err.message, or "Error" when that is null.
 */
internal  suspend fun SingleSelectionGalleryViewModel.loadGallery() {
    // 1) Update the state before the fetcher starts
    galleryStateFlow.update { it.copy(errorText = "", isUnsplashLoadingMore = true) }
    // 2) Build a new fetcher each time, starting from the current page in the state
    val fetcher =
        UnSplashFetcher(
            initialPage      = galleryStateFlow.value.unsplashPage,
            onLoadingChanged     = { loading -> galleryStateFlow.update { it.copy(isUnsplashLoadingMore = loading) } },
            fetchPage        = { p ->
                countFetcher(p as Int)
            },
            onSuccess        = { results ->
                galleryStateFlow.value.unsplashPage + 1
            },
            onFailure        = { err ->
                Log.e("SingleSelectionGallery", "loadGallery failed: ${err.message}", err)
                galleryStateFlow.update { it.copy(errorText = err.message ?: "Error") }
            },
            onPageLoaded     = { result, pageValue ->
                appendUnsplashPage(result, pageValue as Int)
                galleryStateFlow.update { it.copy(isUnsplashEnd = pageValue > result.total_pages) }
            }
        )

    // 3) Start loading
    fetcher.load()
}
