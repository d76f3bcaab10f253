/*
 * Builds the preview screen's state from navigation arguments and exposes it as a read-only
 * StateFlow, plus a separate stream for one-off events. On construction it starts observing the
 * session, fills the preview image from the SavedStateHandle with a default for each missing
 * argument, then starts loading the preview. loadData fetches data on Dispatchers.Default on
 * request. imageLoaded is Compose snapshot state, so composables that read it recompose when it
 * changes.
 */
package com.zalvovel.presentation.screens.preview

import ads.AppLovinManager
import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import attribution.SingularManager
import data.SessionStore
import domain.EventTracker
import google.GoogleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import previewstate.PreviewImage
import previewstate.PreviewScreenState
import tracking.Analytics

class PreviewScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val sessionStore: SessionStore,
    val application: Application,
    val googleManager: GoogleManager,
    val analytics: Analytics,
    val appLovinManager: AppLovinManager,
    singularManager: SingularManager,
    val eventTracker: EventTracker,
) : ViewModel() {

    val state = MutableStateFlow(
        PreviewScreenState(PreviewImage("", "", "", false), false, false, false, false, false)
    )
    val stateFlow = state.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the event,
     * and an event emitted while nothing collects is lost.
     */
    val eventChannel = MutableSharedFlow<Any>()
    val events = eventChannel.asSharedFlow()

    /**
     * Null until a value is assigned.
     */
    var imageLoaded by mutableStateOf<String?>(null)

    init {
        val imageUrl = savedStateHandle.get<String>("imageUrl")
        val aspectRatio = savedStateHandle.get<String>("aspectRatio")
        val imageId = savedStateHandle.get<String>("imageId")
        val isPrivate = savedStateHandle.get<Boolean>("isPrivate")
        viewModelScope.launch { observeSession() }
        state.update {
            // Missing arguments fall back, e.g. no aspectRatio gives "1:1" and no isPrivate gives
            // false.
            it.copy(
                preview = PreviewImage(
                    imageUrl ?: "",
                    aspectRatio ?: "1:1",
                    imageId ?: "",
                    isPrivate ?: false
                )
            )
        }
        // Launched only after the update above, so loadPreview reads the filled preview rather
        // than the empty initial one.
        viewModelScope.launch { loadPreview() }
    }

    fun loadData() {
        // Every call launches a new fetch; overlapping calls are not merged or cancelled.
        viewModelScope.launch(Dispatchers.Default) { fetchData() }
    }
}
