/*
 * Holds the result screen's state and turns each EditorAction from the UI into a state change, an
 * analytics event or a coroutine on viewModelScope. Compose reads uiState and selectedImage, and
 * the save-type picker and bulk saving use the selectedTypes and bulkSaveFlow state flows. Several
 * actions share currentAnalyticsTriple. NavigateBack, ShowSaveResult, StartGeneration and
 * CancelGeneration each set its first element, and a later SubmitFeedback reads that element to
 * pick its follow-up; before any of them, the initial "Hs_Generate_Image" value applies. Counters
 * and one-time flags in the shared preferences decide when the disclaimer and hint sheets appear.
 */
package com.valrebex.home.screens.result_screen

import app.compose.ApplovinManager
import app.compose.ConsentManager
import app.compose.FacebookNetworkManager
import analytics.AnalyticsTracker
import app.analytics2.CustomEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ui.dialogs.DialogSingletonA
import app.ui.dialogs.DialogSingletonF
import app.editor.state.AddNegativePromptToHistory
import app.editor.state.ApplyDefaults
import app.editor.state.CancelGeneration
import app.editor.state.ChangeAdvanceSheetVisibility
import app.editor.state.ChangeEditSheetVisibility
import app.editor.state.ChangeEnhanceSheetVisibility
import app.editor.state.ChangeMoreSheetVisibility
import app.editor.state.ClearAllStyles
import app.editor.state.ClearHistory
import app.editor.state.CloseDialog
import app.editor.state.EditBottomSheetState
import app.editor.state.EditorAction
import app.editor.state.SelectCollectionEditorAction
import app.editor.state.copy
import app.editor.state.ExitEditor
import app.editor.state.LoadHistory
import app.editor.state.NavigateBack
import app.editor.state.ObserveObjectRequest
import app.editor.state.OpenPremiumSheet
import app.editor.state.OpenStylePicker
import app.editor.state.RefreshStyles
import app.editor.state.RequestSave
import app.editor.state.ResetEditor
import app.editor.state.ResetModel
import app.editor.state.ResultSubmit
import app.editor.state.RetryLoad
import app.editor.state.SaveButtonClicked
import app.editor.state.SelectStyle
import app.editor.state.SendAnalyticsEvent
import app.editor.state.ShowDialog
import app.editor.state.ShowSaveResult
import app.editor.state.StartGeneration
import app.editor.state.SubmitFeedback
import app.editor.state.TemporaryChangePremiumVisibility
import app.editor.state.ToggleHighRes
import app.editor.state.UpdateBottomSheetState
import app.editor.state.UpdateCurrentAnalyticsTriple
import app.editor.state.UpdateEditSheetFenbeTixImages
import v2.ImageItem
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.AdDebug
import app.logging.AppLogger
import app.model.PremiumFeatures
import app.settings.AppPreferences
import resultscreen.ResultScreenConfig
import app.result.screen.EmitLatchSuspend
import app.result.screen.EmitObjectSuspend
import app.result.screen.EmitResultSuspend
import app.result.screen.LoadImagePaths
import app.result.screen.LoadSelectedImage
import app.result.screen.ResultEmitStateFalse
import app.result.screen.ResultEmitStateGenerating
import app.result.screen.ResultEmitStateIdle
import app.result.screen.ResultEmitStateLoading
import app.result.screen.ResultEmitStateReady
import app.result.screen.ResultEmitStateTrue
import app.result.screen.ResultLoadingEmitter
import app.result.screen.SaveCounterSuspend
import app.result.screen.SelectSaveImageBottomSheetState
import app.result.screen.copy
import app.result.screen.emitDefaultCoroutine
import app.result.screen.emitEventEffect
import app.result.screen.emitMarkerEffect
import app.result.screen.emitObjectEffect
import app.result.screen.emitTokenEffect
import app.result.screen.emitUnitEffect
import app.result.screen.loadThenCollect
import app.result.screen.observeEventSuspend
import app.result.screen.refreshStateCoroutine
import app.result.screen.setFlagFalseCoroutine
import app.result.screen.setFlagTrueCoroutine
import app.result.screen.TTMResultUiState
import app.settings2.DeferredRepoAction
import app.settings2.RemoteValueReader
import app.mirevel.AnalyticsTracker.putPref as putPreference
import subscription.SubscriptionState
import app.featureconfig.TagConfigFetcher
import app.usecase.GetSaveImageTypes

/**
 * The code shown here reads only pref, analytics, getSaveImageTypes and settingsStore; the other
 * constructor values are exposed as public properties.
 */
class ResultViewModel (

    val applovinManager: ApplovinManager,
    val googleManager: ConsentManager,
    val facebookNetworkManager: FacebookNetworkManager,
    val networkManager: SubscriptionState,
    val analytics: AnalyticsTracker,
    val pref: AppPreferences,
    val getSaveImageTypes: GetSaveImageTypes,
    val imageGenerator: TagConfigFetcher,
    private val settingsStore: RemoteValueReader,
    val prefsStore: DeferredRepoAction
) : ViewModel(){

    /**
     * A MutableSharedFlow with no replay and no buffer: an emit with no collectors drops the
     * value, and with collectors it suspends until each one has received it.
     */
    val eventChannel = MutableSharedFlow<Any>()
    /**
     * This is the same instance as eventChannel, so either name emits to and collects from the
     * same stream.
     */
    val eventFlow = eventChannel
    /**
     * Every change goes through copy and replaces the whole object, so Compose recomposes whatever
     * reads it. DialogSingletonF.INSTANCE is also the value that CloseDialog restores. The
     * fourteenth argument is the only flag that starts out true.
     */
    var uiState by mutableStateOf(
        TTMResultUiState(
            false, false, false, false, false, DialogSingletonF.INSTANCE, "", false, false,
            false, false, false, false, true, PremiumFeatures()
        )
    )

    /**
     * The flow starts closed, with no items and a default ImageItem, and stays that way until
     * loadImages fills it.
     */
    private val _selectedTypes = MutableStateFlow(SelectSaveImageBottomSheetState(false, emptyList<ImageItem>(), ImageItem()))
    val selectedTypes: MutableStateFlow<SelectSaveImageBottomSheetState> = _selectedTypes

    private val _bulkSaveFlow = MutableStateFlow(ResultScreenConfig())
    val bulkSaveFlow: MutableStateFlow<ResultScreenConfig> = _bulkSaveFlow
    /**
     * Read once when the view model is built, so remote config values fetched later don't change
     * it for this instance. Firebase returns false when the key has no value.
     */
    val saveDialogEnabled: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("save_dialog")

    /**
     * Of the three elements, this class reads only the first, and only in the SubmitFeedback
     * branch, which routes on it.
     */
    var currentAnalyticsTriple = Triple("Hs_Generate_Image", "RS_Generate_Ad_Try_Success_On_","RS_Generate_Ad_Try_Failed_On_")

    /**
     * Null until UpdateBottomSheetState sets it. While it is null, the safe-call copy in
     * AddNegativePromptToHistory leaves it null.
     */
    private val _selectedImage = mutableStateOf<EditBottomSheetState?>(null)
    val selectedImage: MutableState<EditBottomSheetState?> = _selectedImage

    /**
     * Prefix for trackEvent. With the default, trackEvent("Save") sends "Txt_Save".
     */
    val eventPrefixState = mutableStateOf("Txt")


    init {
        // The collector runs until viewModelScope is cancelled, so each refresh event during the
        // view model's life reapplies the premium state.
        viewModelScope.launch {
            // A settings refresh reloads the premium features of the result screen.
            settingsStore.refreshEvents.collect {
                refreshStateCoroutine()
            }
        }
        // This load does not wait for a refresh event, so the screen gets its values even if none
        // ever arrives.
        viewModelScope.launch {
            // premiumFeatures comes from the remote config through imageGenerator.
            refreshStateCoroutine()
        }
        viewModelScope.launch {
            // prefsStore's flow fills the bulk-save selection (UpdateEmptyStateLambda).
            loadThenCollect()
        }
    }


    /**
     * One dispatcher for every editor action. Some branches write uiState synchronously, and
     * others launch on viewModelScope and apply their change later. Branches that call
     * onEvent(UpdateCurrentAnalyticsTriple) do it synchronously, before they launch, so the triple
     * is already set when the coroutine runs. Actions without a branch reach else and are ignored.
     */
    fun onEvent(events: EditorAction) {
        when (events) {
            is ShowDialog->{
                AppLogger.tag("ShowDialogBlock")
                AdDebug.log()
                // Only one error dialog is held at a time, so a new ShowDialog replaces any dialog
                // already pending.
                uiState = uiState.copy( errorDialogToShow = events.errorDialogs)
            }
            is AddNegativePromptToHistory->{
                val tools = events.tagsList
                val photoUri = events.prompt
                viewModelScope.launch {
                    // The copy applies to whatever edit state is current when the coroutine runs.
                    // The prompt becomes bsNegPrompt and the tags list becomes negativeTags.
                    _selectedImage.value = _selectedImage.value?.copy(
                        bsNegPrompt = photoUri,
                        negativeTags = tools
                    )
                }
            }
            is SaveButtonClicked -> {
                // With saveCount 4 and no stored flag, showDialog is true: the sheet opens and the
                // flag is stored. At count 5 the flag reads true, showDialog is false and the save
                // path runs. Counts 0 to 3 always go straight to saving.
                val saveCount = pref.getBulkSaveCounter
                val sharedPreferences = pref.sharedPreferences
                // Shown once, after the fourth bulk save, until the disclaimer flag is stored
                val showDialog = if (saveCount >= 4) {
                    val defaultValue: Boolean? = false
                    // Because type is Boolean::class, the when reads "BulkSaveDisclaimer" with
                    // getBoolean and a false default.
                    val type: KClass<*> = Boolean::class
                    val disclaimerShown: Boolean? = when (type) {
                        String::class -> sharedPreferences.getString("BulkSaveDisclaimer", defaultValue as? String) as Boolean?
                        Int::class -> sharedPreferences.getInt("BulkSaveDisclaimer", (defaultValue as? Int) ?: -1) as Boolean?
                        Boolean::class -> sharedPreferences.getBoolean("BulkSaveDisclaimer", defaultValue ?: false)
                        Float::class -> sharedPreferences.getFloat("BulkSaveDisclaimer", (defaultValue as? Float) ?: -1.0f) as Boolean?
                        Long::class -> sharedPreferences.getLong("BulkSaveDisclaimer", (defaultValue as? Long) ?: -1L) as Boolean?
                        else -> throw UnsupportedOperationException("Not yet implemented")
                    }
                    // Both null and false count as not yet shown.
                    disclaimerShown != true
                } else {
                    false
                }

                // The click that opens the disclaimer does not also run the save counter path.
                if (showDialog) {
                    uiState =uiState.copy(showDownloadImageDisclaimerBottomSheet =  true)
                    // The flag is stored as soon as the sheet is requested, not when the user
                    // dismisses it.
                    putPreference("BulkSaveDisclaimer", true, sharedPreferences)
                }else{
                    viewModelScope.launch {
                        SaveCounterSuspend(this@ResultViewModel).run()
                    }
                }
            }
            is ClearAllStyles -> {
                // Same change as the "Hs_Generate_Image" branch of SubmitFeedback.
                viewModelScope.launch {
                    uiState = uiState.copy(showCustomVariateSheet = false)
                }
            }
            is ChangeMoreSheetVisibility -> {
                // Each of the four visibility actions sets one flag synchronously and leaves the
                // other sheets as they are.
                uiState = uiState.copy(showMoreBottomSheet = events.visible)
            }
            is ChangeEnhanceSheetVisibility -> {
                uiState = uiState.copy(showEnhancedBottomSheet = events.visible)
            }
            is ChangeEditSheetVisibility -> {
                uiState = uiState.copy(showEditBottomSheet = events.visible)
            }
            is ChangeAdvanceSheetVisibility -> {
                uiState =  uiState.copy(showAdvanceBottomSheet = events.visible)
            }
            is NavigateBack -> {
                // This triple routes a later SubmitFeedback to the "Rs_Gen_More_Image" branch.
                val analyticsTriple = Triple("Rs_Gen_More_Image", "RS_G_More_Ad_Try_Suces_On_", "RS_G_More_Ad_Try_Fail_On_")
                onEvent(UpdateCurrentAnalyticsTriple(analyticsTriple))
                // The triple is set before this check, so it changes even when the daily limit
                // blocks the request and DialogSingletonA is shown.
                if (pref.getRemainingGeneratesToday()) {
                    // The more sheet closes synchronously, before the launched step runs.
                    uiState = uiState.copy(showMoreBottomSheet = false)
                    viewModelScope.launch {
                        ResultEmitStateFalse(this@ResultViewModel)
                    }
                } else {
                    uiState = uiState.copy(
                        errorDialogToShow = DialogSingletonA.INSTANCE
                    )
                }
            }
            is ShowSaveResult -> {
                // Routes a later SubmitFeedback to the "Rs_Enhance_Image" branch. Unlike
                // NavigateBack, this path has no daily-limit check.
                val analyticsTriple = Triple("Rs_Enhance_Image", "RS_Enhance_Ad_Try_Suces_On_", "RS_Enhance_Ad_Try_Fail_On_")
                onEvent(UpdateCurrentAnalyticsTriple(analyticsTriple))
                uiState = uiState.copy(
                    showEnhancedBottomSheet = false
                )
                viewModelScope.launch {
                    ResultEmitStateLoading(this@ResultViewModel)
                }

            }
            is ClearHistory -> {
                // The same daily check as NavigateBack guards here. On failure the limit dialog is
                // shown and nothing is generated.
                if (pref.getRemainingGeneratesToday())
                {
                    viewModelScope.launch {
                        ResultEmitStateGenerating(this@ResultViewModel)
                    }
                }else{
                    uiState = uiState.copy(
                        errorDialogToShow = DialogSingletonA.INSTANCE
                    )
                }
            }
            is ResetEditor -> {
                viewModelScope.launch {
                    emitTokenEffect()
                }
            }
            is ResultSubmit->{
                viewModelScope.launch {
                    observeEventSuspend(events)
                }

            }
            is SelectCollectionEditorAction->{
                viewModelScope.launch {
                    emitEventEffect(events)
                }
            }
            is SendAnalyticsEvent->{
                // The name is tracked exactly as given, without the eventPrefixState prefix that
                // trackEvent adds.
                val firebaseEvent = CustomEvent(events.eventName)
                analytics.track(firebaseEvent)
            }
            is UpdateCurrentAnalyticsTriple->{
                currentAnalyticsTriple = events.currentAnalyticsTriple as Triple<String, String, String>

            }
            is RetryLoad->{
                // RetryLoad, OpenStylePicker, ApplyDefaults and RefreshStyles run their helpers on
                // Dispatchers.IO. The other launched branches use viewModelScope's default
                // dispatcher.
                viewModelScope.launch(Dispatchers.IO) {
                    emitObjectEffect()
                }
            }

            is OpenStylePicker-> {
                viewModelScope.launch(Dispatchers.IO) {
                    EmitLatchSuspend(this@ResultViewModel).run()
                }
            }
            is ApplyDefaults->{
                viewModelScope.launch(Dispatchers.IO) {

                    emitMarkerEffect()
                }
            }
            is RefreshStyles->{
                viewModelScope.launch(Dispatchers.IO){
                    emitUnitEffect()
                }
            }

            is RequestSave->{
                viewModelScope.launch {
                    ResultEmitStateTrue(this@ResultViewModel)
                }
            }

            is SelectStyle -> {
                viewModelScope.launch {
                    EmitResultSuspend(this@ResultViewModel, events).run()
                }
            }
            is ObserveObjectRequest->{
                viewModelScope.launch {
                    EmitObjectSuspend(this@ResultViewModel).run()
                }
            }
            is ResetModel->{
                viewModelScope.launch {
                    emitDefaultCoroutine()
                }
            }
            is SubmitFeedback->{
                // Routes on the first element of currentAnalyticsTriple. For example, NavigateBack
                // followed by SubmitFeedback gives "Rs_Gen_More_Image" and runs
                // ResultLoadingEmitter. A first element that matches no case does nothing, because
                // this when has no else.
                when (currentAnalyticsTriple.first)
                {

                    "Rs_Gen_More_Image"->{
                        viewModelScope.launch {
                            // Here the argument this is the launched CoroutineScope, while the
                            // constructor gets the view model.
                            ResultLoadingEmitter(this@ResultViewModel).invoke(this)
                        }
                    }
                    "Rs_Enhance_Image"->{
                        viewModelScope.launch {
                            setFlagTrueCoroutine()
                        }
                    }
                    "Rs_Generate_Variate_Custom"->{
                        viewModelScope.launch {
                            ResultEmitStateIdle(this@ResultViewModel)
                        }
                    }
                    "Rs_Edit_Image"->{
                        viewModelScope.launch {
                            setFlagFalseCoroutine()
                        }
                    }
                    "Rs_Generate_Variate"->{
                        viewModelScope.launch {
                            ResultEmitStateReady(this@ResultViewModel)
                        }
                    }

                    "Hs_Generate_Image"->{
                        viewModelScope.launch {
                            uiState = uiState.copy(
                                showCustomVariateSheet = false
                            )
                        }
                    }
                }

            }
            is UpdateBottomSheetState->{
                // Replaces the whole edit state, so a negative prompt and tags set earlier by
                // AddNegativePromptToHistory are dropped unless the new state carries them.
                _selectedImage.value = events.editSheetState
            }
            is UpdateEditSheetFenbeTixImages->{
                // The remix, base and mask files are decoded into the selected edit state.
                viewModelScope.launch(block = LoadImagePaths(events, this, null) as suspend CoroutineScope.() -> Unit)
            }

            is ToggleHighRes->{
            }
            is CloseDialog->{
                // Restores the same dialog value that uiState starts with.
                viewModelScope.launch {
                    uiState = uiState.copy(
                        errorDialogToShow = DialogSingletonF.INSTANCE
                    )
                }
            }
            is ExitEditor->{
                viewModelScope.launch {
                    // TemporaryChangePremiumVisibility can set the same flag back to true.
                    uiState = uiState.copy(
                        premiumAllowedToShow = false
                    )
                }
            }

            is LoadHistory->{
                // Mark popup as shown so it never appears again
                putPreference("variate_disclaimer_shown", true, pref.sharedPreferences)
                // Opens the variate disclaimer sheet through setBottomSheetVisible, so the flag is
                // stored before the sheet shows.
                setBottomSheetVisible(true)
            }
            is OpenPremiumSheet->{
                // Firebase returns 0 when the key has no value, which makes the threshold test
                // below compare against -1.
                val hintThreshold = FirebaseRemoteConfig.getInstance().getLong("showVariateFeature_HintBottomSheet").toInt()
                AppLogger.tag("variate")
                AdDebug.log()
                val defaultCount: Int? = 0
                val type: KClass<*> = Int::class
                val sharedPreferences = pref.sharedPreferences
                // Because type is Int::class, the counter is read with getInt and a default of 0.
                // This class never increments it.
                val variateCount: Int? = when (type) {
                    String::class -> sharedPreferences.getString("varaite_counter", defaultCount as? String) as Int?
                    Int::class -> sharedPreferences.getInt("varaite_counter", defaultCount ?: -1)
                    Boolean::class -> sharedPreferences.getBoolean("varaite_counter", (defaultCount as? Boolean) ?: false) as Int?
                    Float::class -> sharedPreferences.getFloat("varaite_counter", (defaultCount as? Float) ?: -1.0f) as Int?
                    Long::class -> sharedPreferences.getLong("varaite_counter", (defaultCount as? Long) ?: -1L) as Int?
                    else -> throw UnsupportedOperationException("Not yet implemented")
                }
                // With a threshold of 3, a count of 2 passes (2 >= 2). If the disclaimer has not
                // been shown, the sheet opens; a count of 1 goes to CancelGeneration instead.
                val isDialogShown = (variateCount ?: 0) >= hintThreshold - 1 && !pref.isDisclaimerShown()
                if (isDialogShown) {
                    viewModelScope.launch {
                        // When the hint sheet opens, this branch starts no generation.
                        uiState = uiState.copy(showVariateDisclaimerSheet = true)
                    }

                } else {
                    // Dispatched synchronously, so the triple becomes "Rs_Generate_Variate" and
                    // the ready step is launched from the CancelGeneration branch.
                    onEvent(CancelGeneration.INSTANCE)
                }
            }
            is StartGeneration->{
                // This uses the same ad success and failure prefixes as the "more image" flow.
                // Only the first element differs, and it routes SubmitFeedback to the custom
                // variation.
                val analyticsTriple = Triple("Rs_Generate_Variate_Custom", "RS_G_More_Ad_Try_Suces_On_", "RS_G_More_Ad_Try_Fail_On_")
                onEvent(UpdateCurrentAnalyticsTriple(analyticsTriple))
                viewModelScope.launch {
                    // This is the same step that the "Rs_Generate_Variate_Custom" branch of
                    // SubmitFeedback launches.
                    ResultEmitStateIdle(this@ResultViewModel)
                }
            }
            is CancelGeneration->{
                val analyticsTriple = Triple("Rs_Generate_Variate", "RS_G_More_Ad_Try_Suces_On_", "RS_G_More_Ad_Try_Fail_On_")
                try {
                    onEvent(UpdateCurrentAnalyticsTriple(analyticsTriple))
                } catch (t: Throwable) {
                    throw t
                }
                viewModelScope.launch {
                    // This is the same step that the "Rs_Generate_Variate" branch of
                    // SubmitFeedback launches.
                    ResultEmitStateReady(this@ResultViewModel)
                }
            }
            is TemporaryChangePremiumVisibility -> {
                // Applied synchronously, while ExitEditor clears the same flag from a launched
                // coroutine.
                uiState = uiState.copy(premiumAllowedToShow = events.show)
            }
            else -> {}
        }
    }

    fun trackEvent(eventName: String) {
        // The prefix and the name are joined with an underscore, so an empty eventName gives
        // "Txt_" with the default prefix.
        val trackEventName = eventPrefixState.value + "_$eventName"
        val firebaseEvent = CustomEvent(trackEventName)
        analytics.track(firebaseEvent)
    }
    /**
     * The write happens in a launched coroutine, so the sheet flag changes after the caller
     * returns.
     */
    fun setBottomSheetVisible(visible: Boolean) {
        viewModelScope.launch {
            uiState = uiState.copy(
                showVariateDisclaimerSheet = visible
            )
        }
    }




    /**
     * Each call starts another collector that keeps running until viewModelScope is cancelled. The
     * feedback dialog visibility then follows selectedTypes.isOpen.
     */
    fun refresh(){
        viewModelScope.launch {
            // A StateFlow emits its current value to a new collector at once and skips values
            // equal to the last one, so isOpen is mirrored right away and again only when it
            // changes.
            selectedTypes.collect { state ->
                uiState = uiState.copy(showFeedBackDialog = state.isOpen)
            }
        }
    }

    fun loadImages(){
        viewModelScope.launch {
            // getSaveImageTypes is called as a function on the use case, and the result replaces
            // the picker's items.
            val imageTypes = getSaveImageTypes()
            // Of [a, b] with only b selected, b becomes current. With none selected, a does. An
            // empty list makes first() throw NoSuchElementException inside this coroutine.
            _selectedTypes.update { currentState ->
                currentState.copy(
                    items = imageTypes,
                    currentSelectedType = imageTypes.firstOrNull { it.isSelected }
                        ?: imageTypes.first()
                )
            }
        }
    }

    fun setDialogVisible(visible: Boolean) {
        // A direct write. A collector started by refresh overwrites it with isOpen on the next
        // change of selectedTypes.
        uiState = uiState.copy(showFeedBackDialog = visible)
    }

    fun selectImageType(selected: ImageItem) {
        // Items are matched with ==. Only the match gets isSelected true, and its extension is
        // stored under "Save Image Type". If nothing matches, every item is deselected and no
        // preference is written, but currentSelectedType is still set to selected.
        val updated = (selectedTypes.value.items as List<ImageItem>).map {
            if (selected == it) {
                putPreference(
                    "Save Image Type",
                    it.type.extension,
                    pref.sharedPreferences
                )
                it.copy(isSelected = true)
            } else it.copy(isSelected = false)
        }
        _selectedTypes.update { state ->
            state.copy(items = updated, currentSelectedType = selected)
        }
    }

    fun updatePrompt(imagePath: String?){
        // An empty path clears the unclip image of the selected edit state; otherwise it is decoded.
        viewModelScope.launch(block = LoadSelectedImage(imagePath, this, null) as suspend CoroutineScope.() -> Unit)
    }

}
