/*
 * Turns result-screen events into Compose state changes and one-shot actions for the screen. Every
 * event enters through onEvent, which either updates uiState, pageConfig or errorState right away,
 * or emits a ResultAction on eventSender from viewModelScope. adTrackingNames is shared state:
 * GenMoreImage, EnhanceImage and SetAdTracking write it, and Dispatch reads its first entry to
 * choose which action to re-emit, so the matching feature event must run before Dispatch.
 * GenMoreImage and EnhanceRetry check pref.canGenerate() first and set ErrorState.Default instead
 * of emitting when it returns false.
 */
package com.renlalio.presentation.text.screens.result

import ad.toSavedImage
import ads.ApplovinManager
import ads.FacebookNetworkManager
import ads.GoogleManager
import analytics.Analytics
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checker.ResultChecker
import config.PageConfig
import errors.ErrorState
import events.ResultEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import prefs.Preferences
import state.UiState
import subscription.SubscriptionListener
import tracking.AnalyticsEvent

class ResultViewModel(
    private val resultChecker: ResultChecker,
    private val applovinManager: ApplovinManager,
    private val googleManager: GoogleManager,
    private val facebookNetworkManager: FacebookNetworkManager,
    private val subscriptionListener: SubscriptionListener,
    private val analytics: Analytics,
    private val pref: Preferences
) : ViewModel() {

    /**
     * Built with no replay and no extra buffer, so an action emitted while nothing collects is
     * lost, and emit suspends until every collector takes it; because emit suspends and onEvent
     * does not, each emit below runs in its own viewModelScope.launch.
     */
    private val eventChannel = MutableSharedFlow<ResultAction>()
    val eventSender: SharedFlow<ResultAction> = eventChannel

    /**
     * Each update replaces the whole UiState through copy, so Compose sees a new value;
     * currentUiState always reads the latest one.
     */
    val uiState = mutableStateOf(UiState())
    var pageConfig = mutableStateOf(PageConfig())
    /**
     * This is the same MutableState object as pageConfig, not a copy, so a SetPageConfig write
     * shows through both.
     */
    val pageConfigState = pageConfig

    val saveDialogEnabled: Boolean = `as`.s1_2.T().b("save_dialog")

    /**
     * Only the first entry is read in this class, as the key that Dispatch matches on; with this
     * default key, Dispatch emits Generate(false).
     */
    private var adTrackingNames = Triple("Hs_Generate_Image", "RS_Generate_Ad_Try_Success_On_", "RS_Generate_Ad_Try_Failed_On_")

    val errorState = mutableStateOf<ErrorState?>(null)
    /**
     * Refers to the same MutableState instance as errorState, so it always holds the current
     * value.
     */
    private var lastErrorState = errorState

    fun currentUiState() = uiState.value

    fun onEvent(events: ResultEvent) {
        when(events) {
            is ResultEvent.SetPhoto -> {
                uiState.value = currentUiState().copy(
                    errorMessage = events.value
                )
            }
            is ResultEvent.CheckSave -> {
                viewModelScope.launch {
                    // Passes the current subscription status to the checker; a false result
                    // updates nothing and emits nothing, and a true result must come with a
                    // non-null uri, since the uri is asserted with !! before UploadUri is emitted.
                    val (result, uri) = resultChecker.check(events.id, subscriptionListener.getStatus())
                    if (result) {
                        viewModelScope.launch {
                            uiState.value = currentUiState().copy(
                                adMessage = uri.toString().toSavedImage()
                            )
                            eventChannel.emit(ResultAction.UploadUri(uri!!))
                        }
                    }
                }
            }
            is ResultEvent.SetLoading -> {
                uiState.value = currentUiState().copy(
                    isLoading = events.value
                )
            }
            is ResultEvent.SetProgress -> {
                uiState.value = currentUiState().copy(
                    isEditing = events.value
                )
            }
            is ResultEvent.SetError -> {
                uiState.value = currentUiState().copy(
                    isEnhancing = events.value
                )
            }
            is ResultEvent.GenMoreImage -> {
                // Goes back through onEvent to set the tracking names before the canGenerate
                // check, so a later Dispatch re-emits GenMoreImage(false) even when this check
                // fails.
                onEvent(ResultEvent.SetAdTracking(Triple("Rs_Gen_More_Image", "RS_G_More_Ad_Try_Suces_On_", "RS_G_More_Ad_Try_Fail_On_")))

                if (pref.canGenerate())
                {
                    uiState.value = currentUiState().copy(
                        isLoading = false,
                    )
                    viewModelScope.launch {
                        eventChannel.emit(ResultAction.GenMoreImage(true))
                    }
                }
                else {
                    uiState.value = currentUiState().copy(
                        errorMessage = ErrorState.Default
                    )
                }
            }
            is ResultEvent.EnhanceImage -> {
                // Unlike GenMoreImage, this path skips the canGenerate check and always emits
                // Enhance(true).
                onEvent(ResultEvent.SetAdTracking(Triple("Rs_Enhance_Image", "RS_Enhance_Ad_Try_Suces_On_", "RS_Enhance_Ad_Try_Fail_On_")))
                uiState.value = currentUiState().copy(isEditing = false)
                viewModelScope.launch {
                    eventChannel.emit(ResultAction.Enhance(true))
                }
            }
            is ResultEvent.EnhanceRetry -> {
                // A retry emits Generate(true), not Enhance, when generation is allowed.
                if (pref.canGenerate())
                    viewModelScope.launch {
                        eventChannel.emit(ResultAction.Generate(true))
                    }
                else
                    uiState.value = currentUiState().copy( errorMessage = ErrorState.Default )
            }
            is ResultEvent.GenerateVariate -> {
                viewModelScope.launch {
                    eventChannel.emit(ResultAction.Retry)
                }
            }
            is ResultEvent.SetPageConfig -> {
                pageConfig.value = events.value
            }
            is ResultEvent.LogEvent -> {
                analytics.track(AnalyticsEvent.Log(events.value))
            }
            is ResultEvent.SetAdTracking -> {
                // The only branch that writes adTrackingNames; the feature events reach it through
                // their recursive onEvent calls.
                adTrackingNames = events.names
            }
            is ResultEvent.Edit -> {
                viewModelScope.launch {
                    eventChannel.emit(ResultAction.Edit)
                }
            }
            is ResultEvent.Save -> {
                viewModelScope.launch {
                    eventChannel.emit(ResultAction.Save)
                }
            }
            is ResultEvent.Dispatch -> {
                // Re-emits the action of the feature that the current ad tracking names belong to
                when (adTrackingNames.first) {
                    "Hs_Generate_Image" -> {
                        // Matches on the first entry only, and a key with no branch emits nothing.
                        // Example: after GenMoreImage the key is "Rs_Gen_More_Image", so Dispatch
                        // emits GenMoreImage(false), while the direct path emits with true.
                        // "Rs_Edit_Image" leads to the same Generate(false) as the default key.
                        viewModelScope.launch {
                            eventChannel.emit(ResultAction.Generate(false))
                        }
                    }
                    "Rs_Gen_More_Image" -> {
                        viewModelScope.launch {
                            eventChannel.emit(ResultAction.GenMoreImage(false))
                        }
                    }
                    "Rs_Edit_Image" -> {
                        viewModelScope.launch {
                            eventChannel.emit(ResultAction.Generate(false))
                        }
                    }
                    "Rs_Generate_Variate" -> {
                        viewModelScope.launch {
                            eventChannel.emit(ResultAction.Variate)
                        }
                    }
                    "Rs_Enhance_Image" -> {
                        viewModelScope.launch {
                            eventChannel.emit(ResultAction.Enhance(false))
                        }
                    }
                }
            }
            is ResultEvent.SetAdState -> {
                // Sets the separate errorState holder, not uiState.errorMessage.
                errorState.value = events.value
            }
            is ResultEvent.GenerateRequest -> {
                viewModelScope.launch {
                    eventChannel.emit(ResultAction.Upload)
                }
            }
            is ResultEvent.Dismiss -> {
                viewModelScope.launch {
                    eventChannel.emit(ResultAction.Dismiss)
                }
            }
            is ResultEvent.SetPageConfigRequest -> {
                viewModelScope.launch {
                    // The config is read when the coroutine runs, so it reflects any SetPageConfig
                    // write made before then.
                    eventChannel.emit(ResultAction.SetPageConfig(pageConfigState.value))
                }
            }
        }
    }
}
