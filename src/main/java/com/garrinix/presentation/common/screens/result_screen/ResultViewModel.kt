/*
 * Drives the result screen by turning ResultEvent objects into state changes and background
 * coroutines. UI flags live in a Compose MutableState, while the image list and loading overlay
 * are held in MutableStateFlows that the screen can observe directly. handleEvent is the single
 * dispatcher. Simple events copy the current ResultUiState with one field changed, and heavier
 * work is launched in viewModelScope, some of it on Dispatchers.IO. The eventNames triple is
 * shared state: tracking branches overwrite it through TrackNamesEvent, and a later ScreenEvent
 * uses its first element to pick which generation routine runs, so the names must be set before
 * that ScreenEvent arrives.
 */
package com.garrinix.presentation.common.screens.result_screen

import ads.ApplovinManager
import ads.FacebookNetworkManager
import ads.GoogleManager
import analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dialog.DefaultModel
import dialog.NoneModel
import event.ActionEvent
import event.BulkSaveEvent
import event.CleanupEvent
import event.ClearEvent
import event.DownloadEvent
import event.EnhanceEvent
import event.ExportEvent
import event.GenerateMoreEvent
import event.ImageEvent
import event.ImageRequestEvent
import event.IoEvent
import event.LoadingEvent
import event.MiscEvent
import event.PreviewEvent
import event.ProEvent
import event.RefreshEvent
import event.ReloadEvent
import app.home.remix.ResetEvent
import event.RestoreEvent
import event.ResultEvent
import event.RetryEvent
import event.SaveEvent
import event.ScreenEvent
import event.ShareEvent
import event.ShowAdEvent
import event.ShowBannerEvent
import event.ShowDialogEvent
import event.ShowMessageEvent
import event.ShowPromoEvent
import event.StoreEvent
import event.TrackNamesEvent
import event.TrackScreenEvent
import event.VariateCustomEvent
import event.VariateDisclaimerEvent
import event.VariateEvent
import event.VariateHintEvent
import image.ImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.LoadingState
import app.logging.AdDebug as LogWriter
import app.logging.AppLogger as Logger
import model.ScreenModel
import prefs.Preferences
import remoteconfig.RemoteConfigProvider
import state.ImagesState
import state.ResultUiState
import subscription.SubscriptionListener
import tracking.ScreenViewEvent
import usecase.AdPlacement
import usecase.Ads
import usecase.Banner
import usecase.GetSaveImageTypesUseCase
import util.PreferenceUtils

/**
 * In the code here, pref supplies persisted flags and the canGenerate gate, and analytics receives
 * every ScreenViewEvent this class builds.
 */
class ResultViewModel(
    val applovinManager: ApplovinManager,
    val googleManager: GoogleManager,
    val facebookNetworkManager: FacebookNetworkManager,
    val subscriptionListener: SubscriptionListener,
    val analytics: Analytics,
    val pref: Preferences,
    val getSaveImageTypes: GetSaveImageTypesUseCase,
    val resultGenerator: AdPlacement,
    val imageLoader: Banner,
    val imageRepository: Ads
) : ViewModel() {

    val eventChannel = MutableSharedFlow<Any>()
    /**
     * This is the same instance as eventChannel, not a read-only view. With the default zero
     * replay, a value emitted while nobody collects is not kept.
     */
    val eventsFlow: MutableSharedFlow<Any> = eventChannel

    /**
     * The initial state is positional: the flags start false except one true near the end, the
     * dialog model starts as NoneModel and the text field as an empty string. Reordering
     * ResultUiState's parameters would silently shift these meanings.
     */
    val _uiState: MutableState<ResultUiState> = mutableStateOf(
        ResultUiState(
            false, false, false, false, false, NoneModel, "", false, false,
            false, false, false, false, true, ScreenModel()
        )
    )

    /**
     * Starts with no items and a default ImageItem as the selection. selectImage keeps
     * selectedImage and the items' isSelected flags in step.
     */
    val _imagesStateFlow = MutableStateFlow(
        ImagesState(false, emptyList(), ImageItem())
    )
    /**
     * Alias of the same MutableStateFlow, so holders of it can also write to it.
     */
    val imagesStateFlow = _imagesStateFlow

    val _loadingStateFlow = MutableStateFlow(
        LoadingState()
    )
    /**
     * Despite the name, this is the same flow object, not a snapshot, so it reflects every update
     * made by runLoadingSequence.
     */
    val loadingStateFlowCopy = _loadingStateFlow

    /**
     * Read once when the ViewModel is built, so later remote config changes are not seen by this
     * instance.
     */
    val saveDialogEnabled: Boolean = RemoteConfigProvider.instance().getBoolean("save_dialog")

    // first: screen name, second: ad success event prefix, third: ad failure event prefix
    var eventNames: Triple<String, String, String> = Triple(
        "Hs_Generate_Image",
        "RS_Generate_Ad_Try_Success_On_",
        "RS_Generate_Ad_Try_Failed_On_"
    )

    val previewImage: MutableState<String?> = mutableStateOf(null)

    /**
     * Another name for the same state holder, so writes made by PreviewEvent are visible through
     * both.
     */
    val previewImageState: MutableState<String?> = previewImage

    val screenName: MutableState<String> = mutableStateOf("Txt")

    /**
     * The four coroutines start independently at construction and are all cancelled when
     * viewModelScope is cleared.
     */
    init {
        viewModelScope.launch { loadSavedImages() }
        viewModelScope.launch { observeAds() }
        viewModelScope.launch { observeSubscription() }
        viewModelScope.launch { observePreferences() }
    }

    // Shows the loading overlay, hides it after 1.2 s and resets the progress 300 ms later
    suspend fun runLoadingSequence() {
        // Each update is an atomic copy, so fields other than isLoading and progress keep what
        // other writers set. Progress is reset only after the overlay is hidden, 1.5 s in total.
        _loadingStateFlow.update { it.copy(isLoading = true) }
        delay(1200)
        _loadingStateFlow.update { it.copy(isLoading = false) }
        delay(300)
        _loadingStateFlow.update { it.copy(progress = 0) }
    }

    /**
     * Dispatches on the event's runtime type. Branches that only copy _uiState finish before
     * returning. Branches that launch return at once, so callers cannot wait on their work.
     * Recursive calls such as TrackNamesEvent run synchronously before the launch that follows
     * them.
     */
    fun handleEvent(events: ResultEvent) {
        when (events) {
            is BulkSaveEvent -> {
                // The disclaimer shows while this flag is absent or false. This branch never sets
                // the flag, so bulk saving waits behind the disclaimer until true is stored under
                // that key elsewhere.
                if (!pref.sharedPreferences.getBoolean("BulkSaveDisclaimer", false)) {
                    _uiState.value = _uiState.value.copy(showBulkSaveDisclaimer = true)
                } else {
                    viewModelScope.launch { bulkSave() }
                }
            }

            is SaveEvent -> {
                viewModelScope.launch { saveAll() }
            }

            is ShowDialogEvent -> {
                Logger.tag("ShowDialogBlock")
                LogWriter.log()
                // The event's dialog model replaces errorMessageContent. GenerateMoreEvent and
                // ProEvent reuse this field with DefaultModel when generation is refused.
                _uiState.value = _uiState.value.copy(
                    errorMessageContent = events.dialog
                )
            }

            is LoadingEvent -> {
                _uiState.value = _uiState.value.copy(isLoading = events.isLoading)
            }

            is ShowAdEvent -> {
                _uiState.value = _uiState.value.copy(showLearnMoreBottomSheet = events.show)
            }

            is ShowBannerEvent -> {
                _uiState.value = _uiState.value.copy(showTopBanner = events.show)
            }
            is ShowMessageEvent -> {
                viewModelScope.launch { showMessage(events.message, events.items) }
            }
            is ShowPromoEvent -> {
                _uiState.value = _uiState.value.copy(showPromoSheet = events.show)
            }

            is GenerateMoreEvent -> {
                // This local triple shadows the eventNames property. The property changes only
                // through the TrackNamesEvent dispatched next, after which a ScreenEvent routes to
                // generateMoreImage.
                val eventNames = Triple(
                    "Rs_Gen_More_Image",
                    "RS_G_More_Ad_Try_Suces_On_",
                    "RS_G_More_Ad_Try_Fail_On_"
                )
                handleEvent(TrackNamesEvent(eventNames))
                // When canGenerate is false nothing is launched and DefaultModel is shown, but the
                // tracking names were already switched above.
                if (pref.canGenerate()) {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                    viewModelScope.launch { generateMore() }
                } else {
                    _uiState.value = _uiState.value.copy(
                        errorMessageContent = DefaultModel
                    )
                }
            }

            is EnhanceEvent -> {
                // Afterwards eventNames.first is "Rs_Enhance_Image", so a following ScreenEvent
                // launches enhanceImage instead of the default generateImage.
                val eventNames = Triple(
                    "Rs_Enhance_Image",
                    "RS_Enhance_Ad_Try_Suces_On_",
                    "RS_Enhance_Ad_Try_Fail_On_"
                )
                handleEvent(TrackNamesEvent(eventNames))
                // The sheet is hidden synchronously, before enhance starts.
                _uiState.value = _uiState.value.copy(showLearnMoreBottomSheet = false)
                viewModelScope.launch { enhance() }
            }

            is ProEvent -> {
                // Same canGenerate gate and fallback dialog as GenerateMoreEvent, but eventNames
                // is left unchanged.
                if (pref.canGenerate()) {
                    viewModelScope.launch { openPro() }
                } else {
                    _uiState.value = _uiState.value.copy(
                        errorMessageContent = DefaultModel
                    )
                }
            }

            is ShareEvent -> {
                viewModelScope.launch { share() }
            }

            is TrackScreenEvent -> {
                // Logs the name exactly as given, unlike trackEvent, which prefixes screenName.
                val screenName = events.screenName
                val event = ScreenViewEvent(screenName)
                analytics.logEvent(event)
            }
            is ScreenEvent -> {
               // Routes on the current eventNames.first. Any name not listed, such as one from an
               // unrecognised TrackNamesEvent, does nothing.
               when (eventNames.first) {
                    "Hs_Generate_Image" -> viewModelScope.launch { generateImage() }
                    "Rs_Generate_Variate" -> viewModelScope.launch { generateVariate() }
                    "Rs_Generate_Variate_Custom" -> viewModelScope.launch { generateVariateCustom() }
                    "Rs_Enhance_Image" -> viewModelScope.launch { enhanceImage() }
                    "Rs_Edit_Image" -> viewModelScope.launch { editImage() }
                    "Rs_Gen_More_Image" -> viewModelScope.launch { generateMoreImage() }
                    else -> {}
                }
            }
            is VariateHintEvent -> {
                val maxHint = RemoteConfigProvider.instance().getLong("showVariateFeature_HintBottomSheet").toInt()
                Logger.tag("variate")
                LogWriter.log()
                // Example: with maxHint 3, counters 0 and 1 start the variation directly, and 2 or
                // more show the hint. With maxHint 0 the bound is -1, so only premium users skip
                // it. The counter is only read here.
                val counter: Int = pref.sharedPreferences.getInt("varaite_counter", 0)
                // Below the remote threshold (or for premium users) the variation starts without the hint sheet
                if (counter < maxHint - 1 || pref.isPremium()) {
                    handleEvent(VariateEvent)
                } else {
                    viewModelScope.launch{
                        showVariateHint()
                    }
                }
            }
            is VariateDisclaimerEvent -> {
                // The shown flag is written before setShowDisclaimer launches the state update.
                PreferenceUtils.put("variate_disclaimer_shown", true, pref.sharedPreferences)
                setShowDisclaimer(showDisclaimer = true)
            }
            is ImageEvent -> {
                viewModelScope.launch(
                    block = {
                        shareImage(events)
                    }
                )
            }
            is ImageRequestEvent -> {
                viewModelScope.launch(
                    block = {
                        requestImage(events)
                    }
                )
            }
            is IoEvent -> {
                // IoEvent, StoreEvent, ExportEvent and CleanupEvent run on Dispatchers.IO. The
                // other launches use viewModelScope's default main dispatcher.
                viewModelScope.launch(
                    context = Dispatchers.IO,
                    block = {
                        runIoTask()
                    }
                )
            }
            is StoreEvent -> {
                viewModelScope.launch(
                    context = Dispatchers.IO,
                    block = {
                        store()
                    }
                )
            }
            is ExportEvent -> {
                viewModelScope.launch(
                    context = Dispatchers.IO,
                    block = {
                        export()
                    }
                )
            }
            is CleanupEvent -> {
                viewModelScope.launch(
                    context = Dispatchers.IO,
                    block = {
                        cleanup()
                    }
                )
            }
            is MiscEvent -> {
                viewModelScope.launch(
                    block = {
                        misc()
                    }
                )
            }
            is ActionEvent -> {
                viewModelScope.launch(
                    block = {
                        handleAction(events)
                    }
                )
            }
            is VariateEvent -> {
                // Sets the screen name to "Rs_Generate_Variate" but reuses the generate-more ad
                // prefixes. VariateCustomEvent does the same with its own screen name.
                val eventNames = Triple(
                    "Rs_Generate_Variate",
                    "RS_G_More_Ad_Try_Suces_On_",
                    "RS_G_More_Ad_Try_Fail_On_"
                )
                handleEvent(TrackNamesEvent(eventNames))
                viewModelScope.launch { variate() }
            }
            is VariateCustomEvent -> {
                val eventNames = Triple(
                    "Rs_Generate_Variate_Custom",
                    "RS_G_More_Ad_Try_Suces_On_",
                    "RS_G_More_Ad_Try_Fail_On_"
                )
                handleEvent(TrackNamesEvent(eventNames))
                viewModelScope.launch { variateCustom() }
            }
            is RetryEvent -> {
                viewModelScope.launch { retryEvent() }
            }
            is RefreshEvent -> {
                viewModelScope.launch { refreshEvent() }
            }
            is ResetEvent -> {
                viewModelScope.launch { resetEvent() }
            }
            is ClearEvent -> {
                _uiState.value = _uiState.value.copy(
                    genericError = events.value
                )
            }
            is ReloadEvent -> {
                viewModelScope.launch { reload() }
            }
            is RestoreEvent -> {
                viewModelScope.launch { restore() }
            }
            is TrackNamesEvent -> {
                // Replaces all three names at once. The tracking branches above reach this
                // assignment by recursion.
                eventNames = events.names
            }

            is DownloadEvent -> {
                viewModelScope.launch {
                    downloadEvent(events)
                }
            }

            is PreviewEvent -> {
                // Writing through previewImage also updates previewImageState, since both name one
                // state holder.
                previewImage.value = events.image
            }

            else -> {}
        }
    }

    /**
     * Returns the value at call time. Because it reads MutableState.value, a Compose reader
     * calling it still tracks changes.
     */
    fun uiState(): ResultUiState =
        _uiState.value

    fun trackEvent(eventName: String) {
        // Builds screenName + "_" + eventName. With the default screenName, "Download" logs
        // "Txt_Download".
        val event = ScreenViewEvent(screenName.value + "_$eventName")
        analytics.logEvent(event)
    }

    /**
     * Returns at once, and updateDisclaimer runs later in viewModelScope.
     */
    fun setShowDisclaimer(showDisclaimer: Boolean) {
        viewModelScope.launch {
            updateDisclaimer(showDisclaimer)
        }
    }

    fun fetchResultData() {
        viewModelScope.launch {
            fetchData()
        }
    }

    fun retryGeneration() {
        viewModelScope.launch {
            retry()
        }
    }

    /**
     * Unlike the launching helpers around it, this updates state synchronously.
     */
    fun setShowBottomSheet(showBottomSheet: Boolean){
        _uiState.value = _uiState.value.copy(showBottomSheet = showBottomSheet)
    }

    fun selectImage(selected: ImageItem) {
        // Matches by equality against the current items. With items A, B and C and B selected, the
        // result is A false, B true, C false. If selected is absent, every flag becomes false but
        // selectedImage is still set.
        val updatedItems = imagesStateFlow.value.imageItems.map { img ->
            if (img == selected) img.copy(isSelected = true)
            else img.copy(isSelected = false)
        }

        // The list was built from the value read above, outside this update, and is stored
        // together with the new selection.
        _imagesStateFlow.update { current ->
            current.copy(selectedImage = selected, imageItems = updatedItems)
        }
    }

    fun downloadImage(resultImage: String) {
        // resultImage is handed to download unchanged in a new coroutine, so this call returns
        // before the download runs.
        viewModelScope.launch {
            download(resultImage)
        }
    }
}
