/*
 * Routes view intents: an analytics intent becomes a CustomEvent that is tracked at once, and a
 * dialog toggle is handed to styleSelectionEmitter in a coroutine along with this view model.
 */
package com.valrebex.home.screens.styles

import intent.ViewIntent
import app.compose.ConsentManager
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.CustomEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import selectstyle.FireHomeAnalyticsEvent
import selectstyle.styleSelectionEmitter
import selectstyle.TogglePremiumDialogVisibility
import subscription.SubscriptionState

class SelectStyleViewModel(
    googleManager: ConsentManager,
    val repository: SubscriptionState,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    private val _state: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val stateFlow = _state

    /**
     * Only these two ViewIntent subtypes cause any action. Every other subtype is ignored.
     */
    fun onEvent(event: ViewIntent) {
        when (event) {
            is FireHomeAnalyticsEvent -> {
                // Only the event name goes into the CustomEvent.
                val customEvent = CustomEvent(event.eventName)
                analytics.track(customEvent)
            }

            is TogglePremiumDialogVisibility -> {
                // The coroutine is cancelled if the view model is cleared before
                // styleSelectionEmitter returns.
                viewModelScope.launch {
                    styleSelectionEmitter(this@SelectStyleViewModel, event)
                }
            }
        }
    }
}
