/*
 * Handles style-screen events. A style-selected event is logged as a screen view with its screen
 * name, and a confirm event runs selectStyleJob in viewModelScope. Anything else, including null,
 * does nothing.
 */
package com.garrinix.presentation.common.screens.styles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import applovinManager.GoogleManager
import com.bumptech.glide.e_2
import feedback.ScreenViewEvent
import googleManager2.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import stylescreen.StyleConfirmEvent
import stylescreen.StyleSelectedEvent
import subscription.SubscriptionListener

class SelectStyleViewModel(
    googleManager: GoogleManager,
    private val subscriptionListener: SubscriptionListener,
    private val analytics: Analytics
) : ViewModel() {

    private val _selected = MutableStateFlow(false)
    /**
     * This is the same mutable flow as _selected, so outside code can write to it. It starts
     * false.
     */
    val selected: MutableStateFlow<Boolean> = _selected

    fun onEvent(event: e_2?) {
        when (event) {

            is StyleSelectedEvent -> {
                analytics.logEvent(
                    ScreenViewEvent(screenName = event.screenName)
                )
            }

            is StyleConfirmEvent -> {
                // This runs asynchronously and is cancelled if the view model is cleared first.
                viewModelScope.launch {
                    selectStyleJob(event)
                }
            }

            else -> {}
        }
    }
}
