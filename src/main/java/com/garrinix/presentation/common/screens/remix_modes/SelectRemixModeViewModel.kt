/*
 * Backs the remix-mode picker with a loading flag that starts false and a prompt text. onEvent
 * logs screen views to analytics with the event's title, launches a coroutine in viewModelScope
 * for mode actions, and ignores any other event.
 */
package com.garrinix.presentation.common.screens.remix_modes

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import applovinManager.GoogleManager

import config.AppConfig

import events.RemixModeEvent

import feedback.ScreenViewEvent

import googleManager2.Analytics

import kotlinx.coroutines.launch

import remixmodes.OnModeAction
import remixmodes.OnScreenView

import kotlinx.coroutines.flow.MutableStateFlow

import subscription.SubscriptionListener

@StabilityInferred(parameters = 0)
class SelectRemixModeViewModel(
    googleManager: GoogleManager,
    val subscriptionListener: SubscriptionListener,
    val analytics: Analytics
): ViewModel() {

    val loadingState = MutableStateFlow(false)
    /**
     * This is the same flow object as loadingState, so a write through either name shows in both.
     */
    val loading = loadingState
    /**
     * Read from AppConfig by key once, when the view model is built.
     */
    val promptText = mutableStateOf(AppConfig.getInstance().getString("image_remix_modes_prompt"))

    fun onEvent(event: RemixModeEvent) {
        when(event) {
            is OnScreenView -> {
                analytics.logEvent(ScreenViewEvent(event.title))
            }
            is OnModeAction -> {
                viewModelScope.launch {
                }
            }
            else -> {}
        }
    }
}
