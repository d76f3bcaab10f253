package app.gallery.state

import app.gallery.tab.GalleryTab
import com.lanbetec.data.deviant_art.model.art.DeviantArtList
import com.lanbetec.data.google.model.GoogleImage
import com.lanbetec.data.unsplash.model.UnSplashResponse
import state.DeviantUiState
import state.GoogleUiState
import state.LoadingState

/** The single-selection gallery's bar: which screen asked, its source tabs and the selected one. */
data class AdStyle(
    val screenName: String,
    val screenType: String,
    val loadState: Any,
    val tabs: List<GalleryTab>,
    val tab: GalleryTab,
    val flag: Boolean,
)

/**
 * The web tabs' state, in the order the view model builds it: the DeviantArt tag search, the
 * Unsplash search (query, pages) and the Google search (tag, items).
 */
data class GalleryUiState(
    val selectedTab: GalleryTab,
    val loadState: Any,
    val deviantArtQuery: String,
    val isLoading: Boolean,
    val deviantArtList: DeviantArtList,
    val snackBarText: String,
    val isEndReached: Boolean,
    val items: List<String>,
    val mappedItems: List<String>,
    val isLoadingMore: Boolean,
    val isDeviantArtEmpty: Boolean,
    val showTags: Boolean,
    val deviantArtPage: Int,
    val showError: Boolean,
    val query: String,
    val flag: Boolean,
    val unsplashResponse: UnSplashResponse,
    val errorText: String,
    val isUnsplashLoadingMore: Boolean,
    val unsplashPage: Int,
    val isUnsplashEmpty: Boolean,
    val tag: String,
    val isTagLoading: Boolean,
    val tagItems: List<GoogleImage>,
    val tagErrorText: String,
    val isTagEmpty: Boolean,
    val page: Int,
    val isUnsplashEnd: Boolean,
)

fun AdStyle.toUiState(): AdStyle = this

fun GalleryUiState.toUiState(): GalleryUiState = this

/** What the Unsplash tab shows. */
fun GalleryUiState.unsplashUiState() = LoadingState(
    query = query,
    text = errorText,
    suggestions = mappedItems,
    results = unsplashResponse.results,
    isLoading = isUnsplashLoadingMore,
    isFinished = isUnsplashEnd,
    isEmpty = isUnsplashEmpty,
)

/** What the Google tab shows. */
fun GalleryUiState.googleUiState() = GoogleUiState(
    query = tag,
    text = tagErrorText,
    suggestions = mappedItems,
    images = tagItems,
    isLoading = isTagLoading,
    isEmpty = isTagEmpty,
)

/** What the DeviantArt tab shows. */
fun GalleryUiState.deviantUiState() = DeviantUiState(
    query = deviantArtQuery,
    tagText = snackBarText,
    suggestions = mappedItems,
    showTags = showTags,
    showError = showError,
    isLoading = isLoading,
    isEnd = isEndReached,
    arts = deviantArtList.data,
    isEmpty = isDeviantArtEmpty,
)
