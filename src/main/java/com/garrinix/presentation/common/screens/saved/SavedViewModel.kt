/*
 * Routes saved-screen events. An open-image event is logged to analytics as a screen view with its
 * screen name, and a delete-image event is handed to loadSavedImagesJob in a coroutine. Any other
 * event, including null, is ignored. state starts as LoadingState(false).
 */
package com.garrinix.presentation.common.screens.saved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import applovinManager.GoogleManager
import events.SavedEvent
import feedback.ScreenViewEvent
import googleManager2.Analytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import gallery.repository.ImageRepository
import savedscreen.DeleteImageEvent
import savedscreen.LoadingState
import savedscreen.OpenImageEvent
import subscription.SubscriptionListener

class SavedViewModel(
    googleManager: GoogleManager,
    private val subscriptionListener: SubscriptionListener,
    private val analytics: Analytics,
    private val imageRepository: ImageRepository?
) : ViewModel() {

    private val _events = MutableSharedFlow<Any>()
    /**
     * This is the same MutableSharedFlow as _events, so collectors can also emit into it.
     */
    val events: MutableSharedFlow<Any> = _events

    private val _state = MutableStateFlow(
        LoadingState(false)
    )
    val state: MutableStateFlow<LoadingState> = _state

    fun onEvent(event: SavedEvent?) {
        when (event) {

            is OpenImageEvent -> {
                analytics.logEvent(
                    ScreenViewEvent(screenName = event.screenName)
                )
            }

            is DeleteImageEvent -> {
                // viewModelScope cancels this job when the view model is cleared, and onEvent
                // returns before the job finishes.
                viewModelScope.launch {
                    loadSavedImagesJob(event)
                }
            }

            else -> {}
        }
    }
}
