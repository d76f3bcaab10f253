/*
 * Drives the in-painting editor screen from FenbeTixEvent values. Apply, generate, previous, next,
 * exit and process each launch a coroutine in viewModelScope. Prompt, mask and config changes
 * update Compose state at once on the calling thread. editState holds two boolean flags plus the
 * negative-prompt, seed and cfg switches. Those switches are read from Preferences under the "in
 * painting" root and toggled there when ApplyEditsEvent changes one.
 */
package com.garrinix.presentation.in_painting.screens.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import applovinManager.ApplovinManager
import applovinManager.FacebookNetworkManager
import applovinManager.GoogleManager
import feedback.AnalyticsEvent
import feedback.ScreenViewEvent
import app.analytics2.ToggleEvent
import googleManager2.Analytics
import inpaintinghome.ApplyEditsEvent
import inpaintinghome.ApplyEvent
import inpaintinghome.ClearMaskEvent
import inpaintinghome.EditorUiState
import inpaintinghome.ExitEvent
import inpaintinghome.GenerateEvent
import inpaintinghome.FenbeTixEvent
import inpaintinghome.NextEvent
import inpaintinghome.PreviousEvent
import inpaintinghome.ProcessEvent
import inpaintinghome.ShareEvent
import inpaintinghome.UpdateConfigEvent
import inpaintinghome.UpdatePromptEvent
import inpaintingstate.FenbeTixEditState
import inpaintingstate.NegativePromptConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import models.DefaultModel
import prefs.Preferences
import subscription.SubscriptionListener

class FenbeTixHomeViewModel(
    private val applovinManager: ApplovinManager,
    private val googleManager: GoogleManager,
    private val facebookNetworkManager: FacebookNetworkManager,
    private val subscriptionListener: SubscriptionListener,
    private val analytics: Analytics,
    private val pref: Preferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {


    private val _events = MutableSharedFlow<Any>()
    val events: MutableSharedFlow<Any> = _events

    val uiState = mutableStateOf(
        EditorUiState(DefaultModel, false)
    )

    /**
     * Each switch is read with !!, so construction throws a NullPointerException if getBoolean
     * returns null for any of the three keys.
     */
    private val _editState = mutableStateOf(
        FenbeTixEditState(
            false,
            false,
            NegativePromptConfig(
                negativePrompt = pref.getBoolean("in painting", "ip negative prompt")!!,
                seed = pref.getBoolean("in painting", "ip seed")!!,
                cfg = pref.getBoolean("in painting", "ip cfg")!!
            )
        )
    )
    val editState = _editState

    fun onEvent(event: FenbeTixEvent) {
        when (event) {

            is ApplyEvent -> {
                // The launched jobs run independently, so two quick events can have their jobs
                // running at the same time.
                viewModelScope.launch {
                    applyImageJob()
                }
            }

            is GenerateEvent -> {
                viewModelScope.launch {
                    generateImageJob()
                }
            }

            is PreviousEvent -> {
                viewModelScope.launch {
                    previousImageJob()
                }
            }

            is NextEvent -> {
                viewModelScope.launch {
                    nextImageJob()
                }
            }

            is ExitEvent -> {
                viewModelScope.launch {
                    exitJob()
                }
            }

            is UpdatePromptEvent -> {
                // uiState gets a new copy instead of being mutated, so Compose readers see the
                // change.
                uiState.value = uiState.value.copy(
                    prompt = event.prompt
                )
            }

            is ShareEvent -> {
                analytics.logEvent(
                    ScreenViewEvent(screenName = event.screenName)
                )
            }

            is ClearMaskEvent -> {
                // Nothing in this class sets clearMask back to false.
                uiState.value = uiState.value.copy(
                    clearMask = true,
                )
            }

            is UpdateConfigEvent -> {
                // This replaces only the first constructor property of the edit state with
                // event.enabled and keeps config as it is.
                _editState.value = editState.value.copy(
                    event.enabled
                )
            }

            is ApplyEditsEvent -> {
                // Settings are compared against the current editState in the order negativePrompt,
                // cfg, seed. For example, if the incoming state flips both cfg and seed, only cfg
                // is logged and toggled in Preferences. The stored seed stays as it was, while
                // editState still takes the new seed.
                val configuration = event.state.config

                // Only the first changed setting is tracked and saved.
                when {
                    (configuration.negativePrompt != editState.value.config.negativePrompt) -> {
                        trackEvent(
                            ToggleEvent(
                                1,
                                "FENBETIX",
                                configuration.negativePrompt
                            )
                        )
                        // toggleBoolean flips the stored value instead of writing
                        // configuration.negativePrompt. The stored value matches the new setting
                        // only while it equals the current editState.
                        pref.toggleBoolean(
                            rootKey = "in painting",
                            addKey = "ip negative prompt"
                        )
                    }

                    (configuration.cfg != editState.value.config.cfg) -> {
                        trackEvent(
                            ToggleEvent(
                                1,
                                "FENBETIX",
                                configuration.cfg
                            )
                        )
                        pref.toggleBoolean(
                            rootKey = "in painting",
                            addKey = "ip cfg"
                        )
                    }

                    (configuration.seed != editState.value.config.seed) -> {
                        trackEvent(
                            ToggleEvent(
                                5,
                                "FENBETIX",
                                configuration.seed
                            )
                        )
                        pref.toggleBoolean(
                            "in painting",
                            "ip seed"
                        )
                    }
                }

                // This must come after the comparisons, which read the old editState; set earlier,
                // every comparison would find no change.
                _editState.value = event.state
            }

            is ProcessEvent -> {
                viewModelScope.launch {
                    processImageJob(event)
                }
            }
        }
    }

    /**
     * Passes the event unchanged to Analytics.logEvent. Because it is public, code outside the
     * view model can call it too.
     */
    fun trackEvent(event: AnalyticsEvent) {
        analytics.logEvent(event)
    }
}
