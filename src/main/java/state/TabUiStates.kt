package state

import com.lanbetec.data.deviant_art.model.art.Art
import com.lanbetec.data.google.model.GoogleImage
import com.lanbetec.data.unsplash.model.ImagesResult

/** The Unsplash tab: the query, an error text, the suggestions and the pages found so far. */
data class LoadingState(
    val query: String,
    val text: String,
    val suggestions: List<String>,
    val results: List<ImagesResult>,
    val isLoading: Boolean,
    val isFinished: Boolean,
    val isEmpty: Boolean,
)

/** The Google tab: the query, an error text, the suggestions and the pictures found. */
data class GoogleUiState(
    val query: String,
    val text: String,
    val suggestions: List<String>,
    val images: List<GoogleImage>,
    val isLoading: Boolean,
    val isEmpty: Boolean,
)

/** The DeviantArt tab. */
data class DeviantUiState(
    val query: String,
    val tagText: String,
    val suggestions: List<String>,
    val showTags: Boolean,
    val showError: Boolean,
    val isLoading: Boolean,
    val isEnd: Boolean,
    val arts: List<Art>,
    val isEmpty: Boolean,
)
