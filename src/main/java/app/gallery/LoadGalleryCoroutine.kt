package app.gallery

import android.util.Log
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import kotlinx.coroutines.flow.update
import data.fetch.UnSplashFetcher
import state.GalleryState

/**
 * Suspends until fetcher.load() returns, on the caller's dispatcher (action 2 runs it on
 * Dispatchers.IO). A new fetcher is built on every call, so the next call resumes only from the
 * page the state holds.
 */
internal  suspend fun SingleSelectionGalleryViewModel.loadGallery() {
    // 1) Update the state before the fetcher starts
    galleryStateFlow.update { GalleryState.copyWith(it, null, null, false, null, null, false, null, null, false, false, false, 0, false, null, false, null, "", false, 0, true, null, false, null, null, 267255807) }
    // 2) Build a new fetcher each time, starting from the current page in the state
    val fetcher =
        UnSplashFetcher(
            initialPage      = galleryStateFlow.value.page,
            onLoadingChanged     = ViewModelInputLambda(7, this),
            fetchPage        = { p, per ->
                unsplashService.getPage(p, per)
            },
            onSuccess        = { results ->
                appendImages(results)
            },
            onFailure        = { err ->
                Log.e(TAG, "loadGallery failed: ${err.message}", err)
            },
            onPageLoaded     = { pageValue ->
                updatePage(pageValue)
            }
        )

    // 3) Start loading
    fetcher.load()
}
