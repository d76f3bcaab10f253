/*
 * Holds the home screen's Compose state (screen state, page index, loading flag, image list and
 * settings) and turns each TextToImageHomeEvent into a state change, an analytics log or a
 * navigation event emitted on a shared flow for the UI to collect. On creation it reads the pinned
 * settings from shared preferences, may queue three hint images with an overlay, and after one
 * second moves non-subscribers to the success state. Prompt navigation depends on both login and
 * subscription status. Saving settings checks the new pinned flags against the current ones before
 * replacing them, so a change is reported only for a flag that differs.
 */
package com.mirator.texttoimage.ui.screens.home

import ads.ApplovinManager
import ads.FacebookNetworkManager
import ads.GoogleManager
import analytics.Analytics
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.a2_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.SubscriptionListener
import com.mirator.aiart.R
import events.AnalyticsEvent
import hints.HintImage
import imagelist.ImageListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.PrefChange
import prefs.PreferenceWriter
import prefs.Preferences
import settings.PinnedSettings
import settings.SettingsState
import state.ScreenState

internal class TextToImageHomeViewModel(
    var applovinManager: ApplovinManager,
    private val googleManager: GoogleManager,
    private val facebookNetworkManager: FacebookNetworkManager,
    val subscriptionListener: SubscriptionListener,
    private val analytics: Analytics,
    val preferences: Preferences,
) : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the event,
     * and an event emitted while nothing collects is lost.
     */
    private val eventChannel = MutableSharedFlow<Any>()
    val eventFlow: Flow<Any> = eventChannel
    private val screenState = mutableStateOf<ScreenState>(ScreenState.Initial)
    val currentScreenState: State<ScreenState> = screenState
    private val pageIndex = mutableStateOf(0)
    /**
     * Unlike currentScreenState, this and isLoadingState are exposed with their mutable type, so
     * the UI can write them directly as well as through events.
     */
    val pageIndexState = pageIndex
    private val isLoading = mutableStateOf(false)
    val isLoadingState = isLoading
    val imageListState = mutableStateOf(ImageListState())
    /**
     * The pinned flags are read once, at construction. A missing "Negative_Pinned" key defaults to
     * false, while a missing aspect key takes whatever a2_2.E().b returns for
     * "aspect_ratio_pinned_by_default".
     */
    private val settingsState = mutableStateOf(
        SettingsState(
            pinnedSettings = PinnedSettings(
                negative = preferences.sharedPreferences.getBoolean(
                    "Negative_Pinned", false
                ),
                aspect = preferences.sharedPreferences.getBoolean(
                    "Aspect_Ratio_pinned",
                    if (a2_2.E().b("aspect_ratio_pinned_by_default")) true
                    else false
                )
            )
        )
    )
    val currentSettingsState: State<SettingsState> = settingsState

    init {
        val hintList = arrayListOf<HintImage>()
        // The hints are shown only once: the flag is cleared right after it is read.
        val showHint = preferences.sharedPreferences.getBoolean(
            "Hint Dialog", true
        )
        PreferenceWriter.save(
            "Hint Dialog", false, preferences.sharedPreferences
        )
        if (showHint) {
            hintList.add(HintImage(R.drawable.image_wrapper, R.string.hint_heading_1))
            hintList.add(HintImage(R.drawable.image_wrapper_2, R.string.hint_heading_2))
            hintList.add(HintImage(R.drawable.image_wrapper_3, R.string.hint_heading_3))
            imageListState.value = imageListState.value.copy(imageList = hintList, showOverlay = true)
        }
        // This runs in viewModelScope, so it is cancelled if the ViewModel is cleared within the
        // one-second delay. A user who is subscribed when the delay ends stays in the Initial
        // state.
        viewModelScope.launch(Dispatchers.IO) {
            delay(1000L)
            if (!subscriptionListener.status) {
                // Compose state and eventTriggered are touched on the main thread rather than on
                // the IO dispatcher.
                withContext(Dispatchers.Main) {
                    eventTriggered(TextToImageHomeEvent.SetScreenState(ScreenState.Success))
                    eventTriggered(TextToImageHomeEvent.Analytics("Auto_Home_IAP"))
                }
            }
        }

    }

    /**
     * Navigation cases launch a coroutine because emit suspends. Every other case updates state or
     * logs synchronously on the caller's thread.
     */
    fun eventTriggered(event: TextToImageHomeEvent) {
        when (event) {
            is TextToImageHomeEvent.NavigateHome -> {
                viewModelScope.launch {
                    eventChannel.emit(NavigationEvent.Home)
                }
            }
            is TextToImageHomeEvent.NavigateResult -> {
                viewModelScope.launch {
                    eventChannel.emit(NavigationEvent.Result)
                }
            }
            is TextToImageHomeEvent.NavigateGallery -> {
                viewModelScope.launch {
                    eventChannel.emit(NavigationEvent.Gallery)
                }
            }
            is TextToImageHomeEvent.NavigateSettings -> {
                viewModelScope.launch {
                    eventChannel.emit(NavigationEvent.Settings)
                }
            }
            is TextToImageHomeEvent.NavigatePrompt -> {
                viewModelScope.launch {
                    // A user who is not logged in gets no navigation event. The screen state
                    // becomes Error instead. A logged-in user goes to the subscribed or the
                    // purchase prompt according to the status at that moment.
                    if (preferences.isLoggedIn()) {
                        if (subscriptionListener.status) {
                            eventChannel.emit(NavigationEvent.PromptSubscribed)
                        } else {
                            eventChannel.emit(NavigationEvent.PromptPurchase)
                        }
                    } else {
                        screenState.value = ScreenState.Error
                    }
                }
            }
            is TextToImageHomeEvent.NavigateStyle -> {
                viewModelScope.launch {
                    eventChannel.emit(NavigationEvent.Style)
                }
            }
            is TextToImageHomeEvent.NavigateAspect -> {
                viewModelScope.launch {
                    eventChannel.emit(NavigationEvent.Aspect)
                }
            }
            is TextToImageHomeEvent.SetScreenState -> {
                screenState.value = event.value
            }
            is TextToImageHomeEvent.Analytics -> {
                analytics.log(
                    AnalyticsEvent.Named(
                        name = event.eventName
                    )
                )
            }
            is TextToImageHomeEvent.SetPageIndex -> {
                pageIndex.value = event.value
            }
            is TextToImageHomeEvent.SetLoading -> {
                isLoading.value = event.value
            }
            is TextToImageHomeEvent.UpdateSettings -> {
                // Only the options change here, and the pinned flags keep their current values.
                settingsState.value = settingsState.value.copy(
                    options = event.value
                )
            }
            is TextToImageHomeEvent.SaveSettings -> {
                // These comparisons must run before settingsState is replaced below, or they would
                // compare the new flags with themselves and never notify. For example, if the
                // current flags are negative=false and aspect=true and the saved ones are
                // negative=true and aspect=true, only NegativePinned is sent. This case only
                // notifies and writes nothing to shared preferences.
                event.settings.pinnedSettings.apply {
                    if (negative != settingsState.value.pinnedSettings.negative) {
                        preferences.notifyChange(
                            PrefChange.NegativePinned
                        )
                    }
                    if (aspect != settingsState.value.pinnedSettings.aspect) {
                        preferences.notifyChange(
                            PrefChange.AspectRatioPinned
                        )
                    }
                }
                settingsState.value = event.settings
            }
        }
    }

}
