/*
 * Holds the state of an image result screen and turns each ScreenEvent passed to eventTriggered
 * into a state change, a one-shot RemixResultEvent on a shared flow, or both. The screen reads the
 * Compose state holders uiState, settingsState and imageState, while events carries actions for
 * the screen to carry out. EnhanceImage, MoreImage or SetAdFlow store adShowFlow, and Select reads
 * it later, so what Select emits depends on which of those ran last. Every emission runs in a
 * viewModelScope coroutine, so pending emissions are cancelled when the view model is cleared.
 */
package com.renlalio.presentation.image.screens.result

import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import formatting.Formatter
import `as`.s1_2
import ads.ApplovinManager
import ads.FacebookNetworkManager
import ads.GoogleManager
import authProvider.Analytics
import screen.ImageState
import screen.ScreenEvent
import enhance.ImageEnhancer
import imageEnhancer.SubscriptionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.Preferences
import settings.SettingsState
import analytics.Source
import tracking.AnalyticsEvent
import java.io.File
import ui.UiState

/**
 * Of the injected dependencies, the code below reads imageEnhancer and subscriptionListener for
 * CheckGenerate, pref for the premium gating of EditImage and MoreImage, and analytics for
 * TrackAction.
 */
class RemixResultViewModel(
    private val imageEnhancer: ImageEnhancer,
    private val applovinManager: ApplovinManager,
    private val googleManager: GoogleManager,
    private val facebookNetworkManager: FacebookNetworkManager,
    private val subscriptionListener: SubscriptionListener,
    private val analytics: Analytics,
    private val pref: Preferences,
) : ViewModel() {

    /**
     * With the default MutableSharedFlow settings there is no replay and no buffer, so an event
     * emitted while nothing collects is dropped, and emit suspends until each active collector has
     * taken the value.
     */
    private val eventFlow = MutableSharedFlow<RemixResultEvent>()
    /**
     * This is the same flow object as eventFlow, so collectors of events receive every emission
     * made below.
     */
    val events = eventFlow
    val uiState = mutableStateOf(UiState())
    /**
     * Reads uiState.value at each access, so each copy below starts from the latest state and not
     * from a snapshot.
     */
    private val state get() = uiState.value

    var settingsState = mutableStateOf(SettingsState())
    /**
     * Points at the MutableState that settingsState held at construction; if settingsState were
     * later reassigned, contentState would keep the old holder.
     */
    val contentState = settingsState
    val saveDialog = s1_2.T().b(
        "save_dialog",
    )


    /**
     * Only the first element is read in this class, by Select; the default makes Select emit
     * Generate(false) until EnhanceImage, MoreImage or SetAdFlow replaces it.
     */
    var adShowFlow: Triple<String, String?, String?> = Triple(
        "Hs_Generate_Image",
        "RS_Generate_Ad_Try_Success_On_",
        "RS_Generate_Ad_Try_Failed_On_"
    )

    /**
     * Starts as null; SetAdEvent replaces the whole value, while LoadBitmap only fills in the
     * bitmap of a value that already exists.
     */
    val imageState: MutableState<ImageState?> = mutableStateOf(null)
    var imageStateRef = imageState

    init {
        Log.e("ResultViewModel", "Loaded")
    }

    /**
     * Updates made outside a launch happen synchronously on the caller's thread; EnhanceImage and
     * MoreImage call this method again with SetAdFlow before doing their own work.
     */
    fun eventTriggered(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.UpdateDialog -> {
                uiState.value = state.copy(
                    paywall = event.value
                )
            }
            is ScreenEvent.CheckGenerate         -> {
                viewModelScope.launch {
                    // The pair is read as a success flag in first and a value in second; when
                    // first is true, second must be non-null, because the !! below throws
                    // otherwise.
                    val result = imageEnhancer.check(
                        uri = event.value,
                        premium = subscriptionListener.status
                    )
                    if (result.first) {
                        viewModelScope.launch {
                            // adText is assigned before the emit, so a collector that handles
                            // ShowUri already sees the formatted text in uiState.
                            uiState.value = uiState.value.copy(adText = Formatter.format(result.second.toString()))
                            eventFlow.emit(RemixResultEvent.ShowUri(result.second!!))
                        }
                    }
                }
            }

            is ScreenEvent.SetPremium            -> {
                // SetPremium, SetOther and SetThird each copy one boolean into a field whose name
                // differs from the case name: generating, enhancing and editing respectively.
                uiState.value = state.copy(generating = event.value)
            }

            is ScreenEvent.SetOther              -> {
                uiState.value = state.copy(enhancing = event.value)
            }

            is ScreenEvent.SetThird              -> {
                uiState.value = state.copy(editing = event.value)
            }

            is ScreenEvent.EnhanceImage          -> {
                // Storing this triple makes a later Select emit Enhance(false); Enhance(true) is
                // emitted below with no premium check, unlike EditImage and MoreImage.
                eventTriggered(
                    ScreenEvent.SetAdFlow(
                        Triple(
                            "Rs_Enhance_Image",
                            "RS_Enhance_Ad_Try_Suces_On_",
                            "RS_Enhance_Ad_Try_Fail_On_"
                        )
                    )
                )
                uiState.value =
                    state.copy(
                        enhancing = false
                    )
                viewModelScope.launch {
                    eventFlow.emit(RemixResultEvent.Enhance(true))
                }

            }

            is ScreenEvent.EditImage             -> {
                // A premium user gets Generate(true) at once; otherwise paywall is set to
                // Source.Default, and adShowFlow stays whatever it was before.
                if (pref.isPremium()) {
                    viewModelScope.launch {
                        eventFlow.emit(RemixResultEvent.Generate(true))
                    }
                } else {
                    uiState.value = state.copy(
                        paywall = Source.Default
                    )
                }
            }


            is ScreenEvent.SetSettings           -> {
                settingsState.value = event.value
            }

            is ScreenEvent.TrackAction           -> {
                // The raw event value is wrapped in AnalyticsEvent.Named before it is logged.
                analytics.log(AnalyticsEvent.Named(event.value))
            }

            is ScreenEvent.SetAdFlow             -> {
                // All three elements are replaced together; only the first one changes what Select
                // does.
                adShowFlow = event.value
            }

            is ScreenEvent.EmitSave              -> {
                viewModelScope.launch {
                    eventFlow.emit(RemixResultEvent.Save)
                }
            }

            is ScreenEvent.SetAdEvent            -> {
                // Replaces the whole image state, bitmap included, and may set it back to null,
                // after which LoadBitmap stores nothing.
                imageState.value = event.value
            }

            is ScreenEvent.EmitDefault           -> {
                viewModelScope.launch {
                    eventFlow.emit(RemixResultEvent.Default)
                }
            }

            is ScreenEvent.EmitCheck             -> {
                viewModelScope.launch {
                    eventFlow.emit(RemixResultEvent.Check)
                }
            }

            is ScreenEvent.EmitEdit              -> {
                viewModelScope.launch {
                    eventFlow.emit(RemixResultEvent.Edit)
                }
            }

            is ScreenEvent.EmitFlag              -> {
                viewModelScope.launch {
                    eventFlow.emit(RemixResultEvent.Flag)
                }
            }

            is ScreenEvent.EmitSettings          -> {
                viewModelScope.launch {
                    // contentState.value is read when the coroutine runs, not when the event was
                    // received.
                    eventFlow.emit(RemixResultEvent.Settings(contentState.value))
                }
            }

            is ScreenEvent.EmitAd                -> {
                viewModelScope.launch {
                    eventFlow.emit(RemixResultEvent.Ad)
                }
            }

            is ScreenEvent.Select        -> {
                // Dispatches on the first element of adShowFlow; a value matching none of these
                // strings emits nothing.
                when (adShowFlow.first) {
                    "Hs_Generate_Image"  -> {
                        viewModelScope.launch {
                            eventFlow.emit(RemixResultEvent.Generate(false))
                        }
                    }

                    "Rs_Edit_Image"      -> {
                        viewModelScope.launch {
                            eventFlow.emit(RemixResultEvent.Generate(false))
                        }
                    }

                    "Rs_Gen_More_Image"  -> {
                        viewModelScope.launch {
                            eventFlow.emit(RemixResultEvent.GenMore(false))
                        }
                    }

                    "Rs_Enhance_Image"   -> {
                        viewModelScope.launch {
                            eventFlow.emit(RemixResultEvent.Enhance(false))
                        }
                    }


                }
            }

            is ScreenEvent.LoadBitmap -> {
                viewModelScope.launch {
                    val file = File(event.path)
                    // Decodes on the IO dispatcher. If imageState is null, nothing is stored. If the
                    // file cannot be decoded, decodeFile returns null and bitmap becomes null.
                    val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(file.absolutePath) }
                    // imageState is read again after decoding, so if SetAdEvent replaced it while
                    // the file was being decoded, the bitmap lands on the new state.
                    imageState.value = imageState.value?.copy(bitmap = bitmap)
                }
            }

            is ScreenEvent.EmitDialog -> {
                viewModelScope.launch {
                    eventFlow.emit(RemixResultEvent.Dialog)
                }
            }

            is ScreenEvent.MoreImage             -> {
                // The ad flow is switched to Gen_More before the premium check, so even after the
                // non-premium branch a later Select emits GenMore(false).
                eventTriggered(
                    ScreenEvent.SetAdFlow(
                        Triple(
                            "Rs_Gen_More_Image",
                            "RS_G_More_Ad_Try_Suces_On_",
                            "RS_G_More_Ad_Try_Fail_On_"
                        )
                    )
                )
                // Premium: generating is cleared and GenMore(true) is emitted; non-premium:
                // paywall is set to Source.Default and nothing is emitted.
                if (pref.isPremium()) {
                    uiState.value =
                        state.copy(
                            generating = false
                        )
                    viewModelScope.launch {
                        eventFlow.emit(RemixResultEvent.GenMore(true))
                    }
                } else {
                    uiState.value = state.copy(
                        paywall = Source.Default
                    )
                }

            }

        }
    }
}
