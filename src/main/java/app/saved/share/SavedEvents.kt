package app.saved.share

import android.net.Uri
import app.download.DownloadSource

/** What the saved screen tells SavedViewModel. */
sealed interface SavedEvent

/** An analytics event named params. */
data class AnalyticsEvent(val params: String) : SavedEvent

/** Save the image at uri to the gallery as source's file type. */
data class ResultObjectEvent(val uri: Uri, val source: DownloadSource) : SavedEvent

/** What SavedViewModel tells the saved screen. */
sealed interface UiEvent

/** The image was saved; prompt carries the saved image's uri. */
data class ClearEvent(val prompt: String) : UiEvent

/** The saved screen's state: isLoading while a save runs. */
data class UiState(val isLoading: Boolean = false)
