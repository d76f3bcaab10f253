/*
 * Keeps the result screen's state in Compose state holders and turns each ResultEvent into either
 * a state change or a ResultAction emitted on a shared flow for the screen to carry out. Generate
 * and GenerateMore check the pro preference first: pro users get an action with true, others get
 * the paywall dialog. GenerateMore and EnhanceImage first record a triple of ad event names, and a
 * later TriggerAd reads its first element to choose which action to resume with false. Image state
 * is set by SetSecondaryImage and then filled in by DecodeImages.
 */
package com.garrinix.presentation.in_painting.screens.result

import `as`.s1_2
import ads.AdGate
import ads.AdMessages
import adnetworks.AppLovinManager
import adnetworks.FacebookNetworkManager
import adnetworks.GoogleManager
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.SubscriptionListener
import dialogs.UiDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.Preferences
import resultmodel.ImageState
import resultmodel.ResultEvent
import sizing.SizeState
import telemetry.Analytics
import tracking.AnalyticsEvent
import uistate.UiState
import java.io.File

/**
 * Only adGate, subscriptionListener, analytics and pref are read in the shown code; adShownGate is
 * a plain constructor parameter and is not kept as a property.
 */
class FenbeTixResultViewModel(
    private val adGate: AdGate,
    private val applovinManager: AppLovinManager,
    private val googleManager: GoogleManager,
    private val facebookNetworkManager: FacebookNetworkManager,
    private val subscriptionListener: SubscriptionListener,
    private val analytics: Analytics,
    private val pref: Preferences,
    adShownGate: AdGate,

    ) : ViewModel() {
    /**
     * With the default replay of zero, an action emitted while no collector is active is lost, and
     * emit suspends until active collectors take the value.
     */
    private val _eventChannel = MutableSharedFlow<ResultAction>()
    val eventFlow = _eventChannel

    private val _uiState = mutableStateOf(UiState())
    /**
     * Reads the state on each access, so a composable that reads uiState recomposes when any copy
     * below replaces the value.
     */
    val uiState
        get() = _uiState.value

    /**
     * The MutableState object itself is exposed, so callers can write it too; inside this class
     * only SetPendingBitmap writes it.
     */
    private var _sizeState = mutableStateOf(SizeState())
    val sizeState = _sizeState

    val showSaveDialog =
        s1_2.T().b("save_dialog")

    // Screen name followed by the success and failure prefixes of the ad events
    private var adEventNames = Triple(
        "Hs_Generate_Image",
        "RS_Generate_Ad_Try_Success_On_",
        "RS_Generate_Ad_Try_Failed_On_"
    )

    private val _imageState = mutableStateOf<ImageState?>(null)
    /**
     * Refers to the same MutableState object as _imageState, so a write through either name is
     * visible through both.
     */
    var _secondaryImageState = _imageState

    init {
        Log.e("ResultViewModel", "Loaded")
    }

    fun eventTriggered(events: ResultEvent) {
        when (events) {
            is ResultEvent.ShowDialog -> {
                _uiState.value = _uiState.value.copy(dialog = events.value)
            }

            is ResultEvent.SaveImage -> viewModelScope.launch {
                // The first element of the result decides whether to go on, and the second is
                // passed on as the URI to save.
                val result = adGate.check(events.value, subscriptionListener.status)
                if (result.first) {
                    viewModelScope.launch {
                        _uiState.value =
                            _uiState.value.copy(message = AdMessages.format(result.second.toString()))
                        // Runs in a child coroutine of the launch above, after the message is set
                        // from the same second element.
                        _eventChannel.emit(ResultAction.SaveUri(result.second!!))
                    }
                }
            }

            is ResultEvent.SetLoading -> {
                _uiState.value = _uiState.value.copy(isLoading = events.value)
            }

            is ResultEvent.SetProcessing -> {
                _uiState.value = _uiState.value.copy(isProcessing = events.value)
            }


            is ResultEvent.SetPremium -> {
                _uiState.value =
                    _uiState.value.copy(isPremium = events.value)
            }

            is ResultEvent.GenerateMore -> {
                // Records the names before the pro check, so that if the paywall leads to a
                // TriggerAd, it resumes GenerateMore rather than the previous action.
                eventTriggered(
                    ResultEvent.SetAdEventNames(
                        Triple(
                            "Rs_Gen_More_Image", "RS_G_More_Ad_Try_Suces_On_",
                            "RS_G_More_Ad_Try_Fail_On_",
                        )
                    )
                )
                // For example, a pro user gets isLoading set to false and GenerateMore(true),
                // while any other user only gets dialog set to Paywall and no action.
                if (pref.isPro()) {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                    viewModelScope.launch {
                        _eventChannel.emit(ResultAction.GenerateMore(true))
                    }

                } else {
                    _uiState.value = _uiState.value.copy(
                        dialog = UiDialog.Paywall,

                        )
                }
            }

            is ResultEvent.EnhanceImage -> {
                eventTriggered(
                    ResultEvent.SetAdEventNames(
                        Triple(
                            "Rs_Enhance_Image", "RS_Enhance_Ad_Try_Suces_On_",
                            "RS_Enhance_Ad_Try_Fail_On_"
                        )
                    )
                )
                // Unlike Generate and GenerateMore, this path does no pro check and always emits
                // Enhance(true).
                _uiState.value = _uiState.value.copy(isProcessing = false)
                viewModelScope.launch {
                    _eventChannel.emit(ResultAction.Enhance(true))
                }


            }

            is ResultEvent.Generate -> {

                if (pref.isPro()) {
                    viewModelScope.launch {
                        _eventChannel.emit(ResultAction.Generate(true))
                    }
                } else {
                    _uiState.value = _uiState.value.copy(
                        dialog = UiDialog.Paywall,

                        )

                }

            }

            is ResultEvent.SetPendingBitmap -> {
                _sizeState.value = events.value
            }

            is ResultEvent.TrackAnalytics -> {
                analytics.log(AnalyticsEvent.Custom(events.value))
            }

            is ResultEvent.SetAdEventNames -> {
                adEventNames = events.value
            }

            is ResultEvent.ResetNavigation -> {
                viewModelScope.launch {
                    _eventChannel.emit(ResultAction.ResetNavigation)
                }
            }

            is ResultEvent.RunOnIo -> {
                // The emission runs on the IO dispatcher instead of the main dispatcher that
                // viewModelScope uses by default.
                viewModelScope.launch(Dispatchers.IO) {
                    _eventChannel.emit(ResultAction.IoAction)
                }
            }

            is ResultEvent.Dismiss -> {
                viewModelScope.launch {
                    _eventChannel.emit(ResultAction.Dismiss)
                }
            }

            is ResultEvent.ClearImages -> {
                viewModelScope.launch {
                    _eventChannel.emit(ResultAction.ClearImages)
                }
            }

            is ResultEvent.TriggerAd -> {
                // Resume the action of the screen that requested the ad
                when (adEventNames.first) {
                    "Hs_Generate_Image" -> {
                        // Used when the names still hold their initial triple, so a TriggerAd
                        // before any GenerateMore or EnhanceImage resumes Generate(false).
                        viewModelScope.launch {
                            _eventChannel.emit(ResultAction.Generate(false))
                        }
                    }
                    "Rs_Edit_Image" -> {
                        // Both this name and the initial one lead to the same Generate(false)
                        // action.
                        viewModelScope.launch {
                            _eventChannel.emit(ResultAction.Generate(false))
                        }
                    }

                    "Rs_Gen_More_Image" -> {
                        // For example, after GenerateMore has set "Rs_Gen_More_Image", a TriggerAd
                        // emits GenerateMore(false), while the direct pro path emits
                        // GenerateMore(true).
                        viewModelScope.launch {
                            _eventChannel.emit(ResultAction.GenerateMore(false))
                        }
                    }

                    "Rs_Enhance_Image" -> {
                        viewModelScope.launch {
                            _eventChannel.emit(ResultAction.Enhance(false))
                        }
                    }

                    else -> {}
                }
            }

            is ResultEvent.SetSecondaryImage -> {
                _imageState.value = events.value
            }


            is ResultEvent.DecodeImages -> {
                viewModelScope.launch {
                    // absolutePath resolves a relative path against the process working directory,
                    // so the stored paths are always absolute.
                    val primaryFile = File(events.first)
                    val secondaryFile = File(events.second)

                    val primaryPath = primaryFile.absolutePath
                    val secondaryPath = secondaryFile.absolutePath

                    // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                    // decoded, and that null is stored as it is.
                    val primaryBitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(primaryPath) }
                    val secondaryBitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(secondaryPath) }

                    // This only fills in an image state that was set earlier through
                    // SetSecondaryImage; while the state is null, the safe call leaves it null and
                    // the decoded bitmaps are dropped.
                    _imageState.value = _imageState.value?.copy(
                        bitmap = primaryBitmap,
                        path = primaryPath,
                        secondaryBitmap = secondaryBitmap,
                        secondaryPath = secondaryPath
                    )
                }
            }

            is ResultEvent.ProEdit -> {
                viewModelScope.launch {
                    _eventChannel.emit(ResultAction.ProEdit)
                }
            }

            is ResultEvent.Edit -> {
                viewModelScope.launch {
                    _eventChannel.emit(ResultAction.Edit)
                }
            }

            is ResultEvent.ResizeImage -> {
                viewModelScope.launch {
                    // Sends the size state value current when the coroutine runs, not the value at
                    // the time the event arrived.
                    _eventChannel.emit(ResultAction.ResizeImage(sizeState.value))
                }
            }

            is ResultEvent.Clear -> {
                viewModelScope.launch {
                    _eventChannel.emit(ResultAction.ResetState)
                }
            }
        }
    }
}
