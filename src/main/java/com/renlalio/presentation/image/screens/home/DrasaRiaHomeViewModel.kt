/*
 * Holds the state of the image remix home screen and turns each DrasaRiaHomeEvent into a state
 * change, an analytics event or a call to a handler function. Events that only change state, such
 * as picking a model, showing dialogs or sheets, setting the picked image and editing settings,
 * write the Compose mutable states directly inside handleEvent. Click and download events are
 * instead handed to i_2.i together with viewModelScope. The settings start from four boolean
 * preferences in the "image remix" group. Each edit to them is sent to trackEvent and mirrored
 * into those preferences through pref.toggle.
 */
package com.renlalio.presentation.image.screens.home

import a.ApplovinManager
import a.FacebookNetworkManager
import a.GoogleManager
import a2.BackClicked
import a2.DownloadImage
import a2.GenerateClicked
import a2.HistoryClicked
import a2.DrasaRiaHomeEvent
import a2.DrasaRiaHomeState
import a2.PickImageClicked
import a2.PremiumClicked
import a2.SelectModel
import a2.SetPickedImage
import a2.ShowBottomDialog
import a2.ToggleImageEditScreen
import app.home.remix.ToggleModelsBottomSheet
import a2.TrackScreen
import a2.UpdateSettings
import a2.WatchAdClicked
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c7.DefaultModel
import com.bumptech.glide.c_2
import com.facebook.appevents.i_2
import fq.JsonParser
import g.Analytics
import h.AnalyticsEvent
import h.ScreenViewEvent
import h.SettingChangedEvent
import hr.createEventChannel
import analytics.RemoteConfig
import kj.SubscriptionListener
import app.logging.AdDebug as LogFlusher
import app.logging.AppLogger as Logger
import o3.ScreenState
import kotlinx.coroutines.flow.MutableSharedFlow
import u2.DrasaRiaModes
import w6.Preferences
import x1.DownloadImageFromUrlUseCase
import z2.FenbeTixEditState
import z2.NegativePromptConfig

/**
 * The json parser is a plain constructor parameter, not a property, so only the init block can use
 * it.
 */
class DrasaRiaHomeViewModel(
    val applovinManager: ApplovinManager,
    val googleManager: GoogleManager,
    val facebookNetworkManager: FacebookNetworkManager,
    val subscriptionListener: SubscriptionListener,
    val analytics: Analytics,
    json: JsonParser,
    val pref: Preferences,
    val downloadImageFromUrlUserCase: DownloadImageFromUrlUseCase,
) : ViewModel() {

    val eventFlow = MutableSharedFlow<Any>()
    val eventFlowReadOnly = eventFlow
    val channel = createEventChannel()
    val channelFlow = c_2.V(channel)
    /**
     * The screen starts with DefaultModel.DEFAULT and three false flags; every later change copies
     * this value, so fields not named in a copy keep their previous value.
     */
    private val uiState = mutableStateOf(DrasaRiaHomeState(DefaultModel.DEFAULT, false, false, false))
    /**
     * Returns the current snapshot value; the branches of handleEvent call copy on it, so they
     * always build on the latest state.
     */
    fun getUiState() = uiState.value
    val modes = mutableStateOf(ScreenState())
    /**
     * Each of the four flags is read once here with a non-null assertion, so a null from
     * pref.getBoolean makes construction of the view model throw.
     */
    val settingsState = mutableStateOf(
        FenbeTixEditState(
            false,
            false,
            NegativePromptConfig(
                prompt = pref.getBoolean(
                    "image remix",
                    "ir negative prompt"
                )!!,
                strength = pref.getBoolean(
                    "image remix",
                    "ir strength"
                )!!,
                cfg = pref.getBoolean(
                    "image remix",
                    "ir cfg"
                )!!,
                seed = pref.getBoolean(
                    "image remix",
                    "ir seed"
                )!!
            )
        )
    )
    val settingsStateReadOnly = settingsState


    init {
        // The remix modes come from the remote config key "Image_Remix_Modes" and are decoded
        // once, when the view model is created.
        val data = RemoteConfig.getInstance().getString("Image_Remix_Modes")
        val remixModes = json.decode(DrasaRiaModes.serializer(), data)
        // Only items is replaced; copy keeps every other field of ScreenState.
        modes.value = modes.value.copy(items = remixModes)
    }


    fun handleEvent(event: DrasaRiaHomeEvent) {
        when (event) {
            is GenerateClicked -> {
                // Each click branch passes viewModelScope and a block to i_2.i. The block calls
                // the matching handler with the view model itself, and the qualified this names
                // the view model rather than whatever receiver the block has.
                i_2.i(viewModelScope) {
                    onGenerateClicked(this@DrasaRiaHomeViewModel)
                }
            }

            is PremiumClicked -> {
                i_2.i(viewModelScope) {
                    onPremiumClicked(this@DrasaRiaHomeViewModel)
                }
            }

            is BackClicked -> {
                i_2.i(viewModelScope) {
                    onBackClicked(this@DrasaRiaHomeViewModel)
                }
            }

            is PickImageClicked -> {
                i_2.i(viewModelScope) {
                    onPickImageClicked(this@DrasaRiaHomeViewModel)
                }
            }

            is WatchAdClicked -> {
                i_2.i(viewModelScope) {
                    onWatchAdClicked(this@DrasaRiaHomeViewModel)
                }
            }

            is HistoryClicked -> {
                i_2.i(viewModelScope) {
                    onHistoryClicked(this@DrasaRiaHomeViewModel)
                }
            }

            is SelectModel -> {
                // Only the selected model changes; the dialog and screen flags are kept.
                uiState.value = getUiState().copy(model = event.model)
            }

            is TrackScreen -> {
                trackEvent(
                    ScreenViewEvent(screenname = event.name)
                )
            }

            is ShowBottomDialog -> {
                val state = getUiState().copy(
                    showBottomDialog = true
                )
                uiState.value = state
            }

            is SetPickedImage -> {
                // The picked image is stored in settingsState, not uiState, alongside the negative
                // prompt config.
                settingsState.value = settingsState.value.copy(pickedImage = event.model)
            }

            is UpdateSettings -> {
                // The checks compare against the old settings, so they must run before the
                // assignment at the end of this branch. At most one branch runs, tested in the
                // order prompt, strength, cfg, seed. For example, if the old config has prompt
                // false and strength true, and the new one has prompt true and strength false,
                // only SettingChangedEvent(4, "Image_Remix", true) is tracked and only "ir
                // negative prompt" is toggled.
                if (settingsState.value.config.prompt != event.model.config.prompt) {
                    trackEvent(
                        SettingChangedEvent(
                            4,
                            "Image_Remix",
                            event.model.config.prompt
                        )
                    )
                    pref.toggle(
                        "image remix",
                        "ir negative prompt",
                    )

                } else if (settingsState.value.config.strength != event.model.config.strength) {
                    trackEvent(
                        SettingChangedEvent(
                            3,
                            "Image_Remix",
                            event.model.config.strength
                        )
                    )
                    pref.toggle(
                        "image remix",
                        "ir strength"
                    )
                } else if (settingsState.value.config.cfg != event.model.config.cfg) {
                    trackEvent(
                        SettingChangedEvent(
                            1,
                            "Image_Remix",
                            event.model.config.cfg
                        )
                    )
                    pref.toggle(
                        "image remix",
                        "ir cfg"
                    )
                } else if (settingsState.value.config.seed != event.model.config.seed) {
                    trackEvent(
                        SettingChangedEvent(
                            5,
                            "Image_Remix",
                            event.model.config.seed
                        )
                    )
                    pref.toggle(
                        "image remix",
                        "ir seed"
                    )
                }

                // The whole new model is stored whatever the checks above found, including the
                // picked image and both flags outside the config.
                settingsState.value = event.model
            }

            is ToggleImageEditScreen -> {
                uiState.value = getUiState().copy(
                    showImageEditScreen = event.model
                )
            }

            is ToggleModelsBottomSheet -> {
                Logger.tag("ToggleModelsBottomSheet")
                LogFlusher.log()
                // As with the other flag events, only showModelsBottomSheet is replaced, after the
                // two logging calls above.
                uiState.value = getUiState().copy(
                    showModelsBottomSheet = event.model
                )

            }

            is DownloadImage -> {
                // Unlike the other click branches, the event itself is passed on, so the handler
                // receives the DownloadImage data.
                i_2.i(viewModelScope) {
                    onDownloadImage(this@DrasaRiaHomeViewModel, event)
                }
            }
        }
    }

    /**
     * Every analytics call in this view model goes through this method, including screen views
     * from TrackScreen and the setting changes above.
     */
    fun trackEvent(event: AnalyticsEvent) {
        analytics.logEvent(event)
    }
}
