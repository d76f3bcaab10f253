package com.valrebex.home.screens.saved

import app.compose.ConsentManager
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.CustomEvent
import app.image.util.ContextHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.saved.share.AnalyticsEvent
import app.saved.share.LoadDownloadJob
import app.saved.share.ResultObjectEvent
import app.saved.share.SavedEvent
import app.saved.share.UiEvent
import app.saved.share.UiState
import subscription.SubscriptionState

class SavedViewModel(
    googleManager: ConsentManager,
    val repository: SubscriptionState,
    private val analytics: AnalyticsTracker,
    val savedDataSource: ContextHolder
) : ViewModel() {

    /**
     * Replay is zero and there is no buffer. An emit suspends until every active collector takes
     * it, and an event emitted while nothing is collecting is dropped.
     */
    private val _events: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    val events = _events

    private val _state: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            isLoading = false
        )
    )
    val state = _state

    fun onEvent(event: SavedEvent) {
        // Used as a statement, this when does not need to cover every case. Events of any other
        // SavedEvent type fall through and are ignored.
        when (event) {
            is AnalyticsEvent -> {
                val customEvent = CustomEvent(event.params)
                analytics.track(customEvent)
            }

            is ResultObjectEvent -> {
                // The job is tied to viewModelScope, so it is cancelled when the ViewModel is
                // cleared.
                viewModelScope.launch {
                    LoadDownloadJob(this@SavedViewModel, event)()
                }
            }
        }
    }

    /** Remove watermark was tapped on the saved screen reached from comingFrom: the premium dialog opens. */
    fun onRemoveWatermarkClick(comingFrom: String, isPremiumDialogVisible: (Boolean) -> Unit) {
        isPremiumDialogVisible(true)
    }
}
