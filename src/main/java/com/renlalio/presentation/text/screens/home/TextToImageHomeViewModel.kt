/*
 * Backs the text-to-image home screen. It holds Compose state and Kotlin flows for the screen, the
 * enhancement list, the genie loader and the generation settings, and onEvent turns UI Events into
 * state changes, preference writes and analytics calls. Settings are seeded from "text to image"
 * flags in Preferences at construction. After that, each SettingsEvent toggles the single flag
 * whose value differs. Construction also decides from the "Hint Dialog" preference whether to show
 * three hint items, then stores false so later constructions skip them. State is changed by
 * replacing whole copies, so readers never see a half-updated object.
 */
package com.renlalio.presentation.text.screens.home

import ads.ApplovinManager
import ads.FacebookNetworkManager
import ads.GoogleManager
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.SubscriptionListener
import com.mirator.aiart.R
import dagger.hilt.android.lifecycle.HiltViewModel
import enhance.EnhanceList
import enhance.EnhanceUiState
import flows.FlowSharing
import hints.ScreenState
import home.Events
import home.Genie
import home.TextToImageHomeState
import images.ImagesState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.DefaultModel
import prefs.Preferences
import prefutils.PreferenceUtils
import promotion.AdPlacement
import promotion.Ads
import promotion.Banner
import promotion.GeniePromotion
import prompts.Enhance
import prompts.HintItem
import screen.ScreenModel
import settings.SettingsOptions
import settings.TextToImageSettings
import text.StringResource
import tracking.Analytics
import trackingevents.ScreenEvent
import trackingevents.SettingChanged
import trackingevents.SettingEvents

/**
 * Hilt builds this class and supplies every constructor argument. Coroutines started in
 * viewModelScope are cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class TextToImageHomeViewModel @Inject constructor(
    private val applovinManager: ApplovinManager,
    private val prefs: Preferences,
    private val googleManager: GoogleManager,
    private val facebookNetworkManager: FacebookNetworkManager,

    private val subscriptionListener: SubscriptionListener,

    private val analytics: Analytics,

    private val pref: Preferences,
    private val savedStateHandle: SavedStateHandle,

    private val geniePromotion: GeniePromotion,
    private val adPlacement: AdPlacement?,
    private val ads: Ads?,
    private val banner: Banner?,
) : ViewModel() {

    /************************************* Start Variables ***********************************************/
    private val _imagesList = MutableStateFlow(ImagesState())
    /**
     * stateIn shares the private flow in viewModelScope, using the current ImagesState as its
     * starting value.
     */
    private val imagesList = _imagesList.stateIn(viewModelScope, FlowSharing.started, _imagesList.value)

    private val _enhanceImagesList = MutableStateFlow(EnhanceUiState())
    /**
     * This is a read-only view. Writers go through _enhanceImagesList, as animateLoading and
     * setEnhanceData do.
     */
    val enhanceImagesList: StateFlow<EnhanceUiState> = _enhanceImagesList

    private val _eventFlow = MutableSharedFlow<ScreenAction>()
    /**
     * The flow is created with no replay and no extra buffer. An emit with no active collector is
     * dropped, and an emit with a collector waits until that collector receives it.
     */
    val eventsFlow: SharedFlow<ScreenAction> = _eventFlow

    /**
     * The flags after DefaultModel.Initial are passed by position, so reordering
     * TextToImageHomeState's constructor parameters would silently change which flag starts false.
     */
    private val _state = mutableStateOf(
        TextToImageHomeState(DefaultModel.Initial, false, false, false, false, false, ScreenModel())
    )
    /**
     * This is public mutable Compose state. The init block fills its hints and makes it visible on
     * the first run.
     */
    val screenState = mutableStateOf(ScreenState())

    private val _isLoading = MutableStateFlow(false)
    /**
     * This is a read-only view of the loading flag, for collectors outside the ViewModel.
     */
    val isLoading: StateFlow<Boolean> = _isLoading

    // -------------- Genie Start ----------------------

    private val _genieState = MutableStateFlow(Genie(false))
    /**
     * setGenieLoading writes the only field changed in the shown code. Collectors receive each new
     * Genie copy.
     */
    val genieState: StateFlow<Genie> = _genieState
    // -------------- Genie End ----------------------

    // -------------- Settings Start ----------------------
    val settingsImagePreview = mutableStateOf(
        TextToImageSettings(
            false,
            false,
            SettingsOptions(
                negativePrompt = pref.getFlag("text to image", "ttm negative prompt")!!,
                aspectRatio = pref.getFlag("text to image", "ttm aspect ratio")!!,
                seed = pref.getFlag("text to image", "ttm seed")!!,
                cfg = pref.getFlag("text to image", "ttm cfg")!!,
                steps = pref.getFlag("text to image", "ttm stesp")!!,
                isHd = pref.getFlag("text to image", "ttm hd")!!
            )
        )
    )
    /**
     * settings and settingsImagePreview refer to the same state object. The !! on each getFlag
     * throws during construction if any of the six flags is null.
     */
    val settings: State<TextToImageSettings> = settingsImagePreview

    // -------------- Settings End ----------------------

    /************************************* End Variables ***********************************************/

    val state: TextToImageHomeState
        get() = _state.value

    /**
     * The hint setup below runs synchronously during construction, so screenState already holds
     * the hints before the first composition reads it.
     */
    init {
        viewModelScope.launch { }

        viewModelScope.launch { }

        viewModelScope.launch { }

        val hintItems = mutableListOf<HintItem>()

        // The hints are shown only while the stored flag is still unset or true
        val hintDialogDefault: Boolean? = true
        // The hint flag is read and written through the raw SharedPreferences rather than through
        // Preferences helpers.
        val sharedPreferences = pref.sharedPreferences
        val valueClass = Boolean::class
        // Because valueClass is fixed to Boolean::class, the Boolean branch is the one reached.
        // getBoolean receives true as its default, since hintDialogDefault casts to Boolean, so a
        // missing key reads as true.
        val storedValue: Boolean? = when (valueClass) {
            String::class -> sharedPreferences.getString(
                "Hint Dialog",
                hintDialogDefault as? String
            ) as Boolean?
            Int::class -> sharedPreferences.getInt(
                "Hint Dialog",
                (hintDialogDefault as? Int) ?: -1
            ) as Boolean?
            Boolean::class -> sharedPreferences.getBoolean(
                "Hint Dialog",
                (hintDialogDefault as? Boolean) ?: false
            )
            Float::class -> sharedPreferences.getFloat(
                "Hint Dialog",
                (hintDialogDefault as? Float) ?: -1.0f
            ) as Boolean?
            Long::class -> sharedPreferences.getLong(
                "Hint Dialog",
                (hintDialogDefault as? Long) ?: -1L
            ) as Boolean?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // getBoolean never returns null, so the elvis operator adds nothing to the Boolean path.
        // It does keep the value non-null for the if below.
        val value = storedValue ?: true
        // The false is written before the check below. The first construction therefore shows the
        // hints, and any later construction reads false and shows none.
        PreferenceUtils.putValue("Hint Dialog", false, sharedPreferences)

        // When the flag is true, three hints are built in order. They share one description
        // resource and each has its own image and title, so the displayed order follows the add
        // calls.
        if (value) {
            hintItems.add(
                HintItem(
                    R.drawable.image_wrapper,
                    title = StringResource(2132017179),
                    description = StringResource(2132018323),
                    isEnabled = true
                )
            )
            hintItems.add(
                HintItem(
                    R.drawable.image_wrapper_2,
                    title = StringResource(2132017546),
                    description = StringResource(2132018323),
                    isEnabled = true
                )
            )
            hintItems.add(
                HintItem(
                    R.drawable.image_wrapper_3,
                    title = StringResource(2132018285),
                    description = StringResource(2132018323),
                    isEnabled = true
                )
            )
            // The copy replaces the whole ScreenState, setting hints and visibility together so
            // the screen never observes visible with an empty list.
            screenState.value = screenState.value.copy(hints = hintItems, isVisible = true)
        }

        viewModelScope.launch(Dispatchers.IO) { }

        viewModelScope.launch { }

    }

    /**
     * This runs a timed sequence: isAnimating is true for 1200 ms, then false, and after another
     * 300 ms imagePosition resets to 0, about 1.5 s in total. It must run in a coroutine, and
     * cancellation during a delay leaves the state where it stopped.
     */
    private suspend fun animateLoading() {
        _enhanceImagesList.update { state ->
            state.copy(isAnimating = true)
        }
        delay(1200L)

        _enhanceImagesList.update { state ->
            state.copy(isAnimating = false)
        }

        delay(300L)

        _enhanceImagesList.update { state ->
            state.copy(imagePosition = 0)
        }
    }

    /**
     * Only isLoading changes. Other Genie fields keep their values through copy.
     */
    fun setGenieLoading(loading: Boolean) {
        _genieState.update { genie ->
            genie.copy(isLoading = loading)
        }
    }

    /**
     * Each branch handles one Events subtype. Several branches just launch a coroutine in
     * viewModelScope, while the rest update state synchronously on the caller's thread.
     */
    fun onEvent(event: Events) {

        when (event) {
            is Events.ImagesLoading -> {
                viewModelScope.launch { }
            }

            is Events.ImageDiloagShow -> {
                viewModelScope.launch { }
            }

            is Events.ShowImageFilterAI -> {
                viewModelScope.launch { }
            }

            is Events.ImageLoading -> {
                // This replaces only the model and keeps every other TextToImageHomeState field.
                _state.value = state.copy(model = event.model)
            }

            is Events.EnhanceImageLoading -> {
                analytics.logEvent(ScreenEvent(event.name))
            }

            is Events.HintDialog -> {
                // This branch only ever sets showHintDialog to true.
                _state.value = state.copy(showHintDialog = true)
            }

            is Events.HintDialogAction -> {
                // Only the settings sheet's visibility follows event.show. The options themselves
                // stay as they were.
                settingsImagePreview.value = settingsImagePreview.value.copy(isVisible = event.show)
            }

            is Events.SettingsEvent -> {

                if (event.action.settings.negativePrompt != settingsImagePreview.value.settings.negativePrompt) {
                    sendAnalytics(SettingChanged(4, "Text_To_Image", event.action.settings.negativePrompt))

                    pref.toggleFlag(
                        "text to image",
                        "ttm negative prompt"
                    )
                } else if (event.action.settings.aspectRatio != settingsImagePreview.value.settings.aspectRatio) {
                    sendAnalytics(SettingChanged(0, "Text_To_Image", event.action.settings.aspectRatio))

                    pref.toggleFlag(
                        "text to image",
                        "ttm aspect ratio"
                    )
                } else if (event.action.settings.seed != settingsImagePreview.value.settings.seed) {
                    sendAnalytics(SettingChanged(5, "Text_To_Image", event.action.settings.seed))

                    pref.toggleFlag(
                        "text to image",
                        "ttm seed"
                    )
                } else if (event.action.settings.cfg != settingsImagePreview.value.settings.cfg) {
                    sendAnalytics(SettingChanged(1, "Text_To_Image", event.action.settings.cfg))

                    pref.toggleFlag(
                        "text to image",
                        "ttm cfg"
                    )
                } else if (event.action.settings.steps != settingsImagePreview.value.settings.steps) {
                    sendAnalytics(SettingChanged(6, "Text_To_Image", event.action.settings.steps))

                    pref.toggleFlag(
                        "text to image",
                        "ttm stesp"
                    )
                } else if (event.action.settings.isHd != settingsImagePreview.value.settings.isHd) {
                    sendAnalytics(SettingChanged(2, "Text_To_Image", event.action.settings.isHd))

                    pref.toggleFlag(
                        "text to image",
                        "ttm hd"
                    )
                }

                // This assignment runs even when no field differed. The new object becomes the
                // baseline for the next event's comparisons.
                settingsImagePreview.value = event.action

            }

            is Events.InPaintEvent -> {
                viewModelScope.launch { }
            }

            is Events.CropEvent -> {
                viewModelScope.launch { }
            }

            is Events.OutPaintEvent -> {
                viewModelScope.launch { }
            }

            is Events.AdEvent -> {
                // Premium users take the else branch even when event.show is true.
                if (event.show && !pref.isPremium()) {
                    viewModelScope.launch { }
                } else {
                    viewModelScope.launch { }
                }
            }

            is Events.PrivacyPolicyEvent -> {
                val value = true
                // This stores true under "AppPrivacyPolicy" every time the event arrives, so
                // repeating the event is harmless.
                PreferenceUtils.putValue(
                    "AppPrivacyPolicy",
                    value,
                    pref.sharedPreferences
                )
            }

            is Events.EnhanceImagesEvent -> {
                _state.value = state.copy(isLoading = event.show)
            }

            is Events.EnhanceImageEvent -> {
                // When toggle is set, the notification flag flips and the method returns early,
                // leaving isError unchanged.
                if (event.toggle) {
                    genieStateNotification()
                    return
                }

                _state.value = state.copy(
                    isError = event.show
                )
            }

            is Events.AutoScrollPosition -> {
                // Each AutoScrollPosition event flips the notification flag, so two events in a
                // row restore the original value.
                genieStateNotification()
            }

            is Events.AutoScrollShow -> {
                viewModelScope.launch { }
            }

            is Events.ImageScrollDialog -> {
                viewModelScope.launch { }
            }

            is Events.ScrollDialogShow -> {
                viewModelScope.launch { }
            }
        }

    }

    /**
     * This inverts isShowNotification based on the current state. Callers that need a specific
     * value must know the current one.
     */
    fun genieStateNotification() {
        _state.value = state.copy(
            isShowNotification = !state.isShowNotification
        )
    }

    /**
     * This forwards the event unchanged to Analytics, with no filtering or batching here.
     */
    fun sendAnalytics(event: SettingEvents) {
        analytics.logEvent(event)
    }


    /**
     * Every item whose value equals prompt.value has isSelected inverted. If two items share a
     * value, both flip, and with no match the list is rebuilt unchanged. For example, if items A
     * (selected) and B are present and prompt matches A, the result is A unselected and B as
     * before.
     */
    fun setEnhanceData(prompt: Enhance) {
        val updatedList = enhanceImagesList.value.enhanceList.data.map { item ->
            if (prompt.value == item.value)
                item.copy(isSelected = !item.isSelected) else
                item
        }

        // The new EnhanceList replaces the old one inside update, so every other EnhanceUiState
        // field, such as isAnimating, is kept.
        _enhanceImagesList.update { state ->
            state.copy(enhanceList = EnhanceList(updatedList))
        }
    }

}
