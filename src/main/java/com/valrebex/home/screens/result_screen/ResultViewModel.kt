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
import app.util.CoreUtils
import dialogs.DialogSingleton
import dialogs.NoDialog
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
import app.editor.state.EditorAction
import app.editor.state.ExitEditor
import app.editor.state.LoadHistory
import app.editor.state.NavigateBack
import events.ObserveEventRequest
import events.ObserveObjectRequest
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
import imagetype.ImageItem
import kotlin.reflect.KClass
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
import resultconfig.ResultScreenConfig
import app.result.screen.SelectSaveImageBottomSheetState
import app.result.screen.TTMResultUiState
import app.settings2.DeferredRepoAction
import settings.SettingsStore
import app.mirevel.AnalyticsTracker.putPref as putPreference
import subscription.SubscriptionState
import app.featureconfig.TagConfigFetcher
import usecases.GetSaveImageTypes

class ResultViewModel (

    val applovinManager: ApplovinManager,
    val googleManager: ConsentManager,
    val facebookNetworkManager: FacebookNetworkManager,
    val networkManager: SubscriptionState,
    val analytics: AnalyticsTracker,
    val pref: AppPreferences,
    val getSaveImageTypes: GetSaveImageTypes,
    private val imageGenerator: TagConfigFetcher,
    private val settingsStore: SettingsStore,
    val prefsStore: DeferredRepoAction
) : ViewModel(){

    private val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel
    var uiState by mutableStateOf(
        TTMResultUiState(
            false, false, false, false, false, NoDialog, "", false, false,
            false, false, false, false, true, PremiumFeatures()
        )
    )
        /**
         * Only this class can replace uiState. Callers change it through onEvent or the public
         * setters.
         */
        private set

    private val _selectedTypes = MutableStateFlow(SelectSaveImageBottomSheetState(false, emptyList(), ImageItem()))
    val selectedTypes: MutableStateFlow<SelectSaveImageBottomSheetState> = _selectedTypes

    private val _bulkSaveFlow = MutableStateFlow(ResultScreenConfig())
    val bulkSaveFlow: MutableStateFlow<ResultScreenConfig> = _bulkSaveFlow
    /**
     * Read once when the ViewModel is built. A later change to the "save_dialog" flag has no
     * effect on this instance.
     */
    val saveDialogEnabled: Boolean =
        CoreUtils.getInstance().isFeatureEnabled("save_dialog")

    /**
     * The first element selects the SubmitFeedback branch. The other two are passed along
     * unchanged with the triple.
     */
    var currentAnalyticsTriple = Triple("Hs_Generate_Image", "RS_Generate_Ad_Try_Success_On_","RS_Generate_Ad_Try_Failed_On_")

    private val _selectedImage = mutableStateOf<String?>(null)
    val selectedImage: MutableState<String?> = _selectedImage

    private val _eventPrefix = mutableStateOf("Txt")


    init {
        viewModelScope.launch {
            // A settings refresh drops the negative prompt and the variate flag, and only then
            // asks the generator to update. A tag coming back from that update lands through the
            // collector below.
            settingsStore.refreshEvents.collect {
                uiState = uiState.copy(
                    negativePrompt = "",
                    isVariate = false
                )
                imageGenerator.update()
            }
        }
        viewModelScope.launch {
            imageGenerator.tagType.collect {
                // Null tag names become "" so premiumFeatures.typeName is never null. SelectStyle
                // follows the same rule.
                uiState = uiState.copy(
                    premiumFeatures = uiState.premiumFeatures.copy(
                        isPremiumTag = it.configItem.isPremium,
                        isRewardTag = it.configItem.isRewarded,
                        typeId = it.configItem.id,
                        typeName = it.configItem.tagName ?: ""
                    )
                )
            }
        }
        viewModelScope.launch {
            // collectLatest cancels the previous handler on each new value. Only a true emission
            // triggers a generator refresh; false emissions are ignored.
            pref.getLatestTestVersion().collectLatest {
                if (it) {
                    imageGenerator.refresh()
                }
            }
        }
        viewModelScope.launch {
            // Every emission from the generator's event flow ends loading. This is the one place
            // in the class that clears isGenerationLoading, apart from RequestSave.
            imageGenerator.eventFlow.collectLatest {
                uiState = uiState.copy(
                    isGenerationLoading = false
                )
            }
        }
    }


    fun onEvent(events: EditorAction) {
        when (events) {
            is ShowDialog->{
                AppLogger.tag("ShowDialogBlock")
                AdDebug.log()
                // The dialog stays set until CloseDialog puts NoDialog back and clears
                // errorShowed.
                uiState = uiState.copy( errorDialogToShow = events.errorDialogs)
            }
            is AddNegativePromptToHistory->{
                val tools = events.tagsList
                val photoUri = events.prompt
                viewModelScope.launch {
                    uiState = uiState.copy(
                        negativePrompt = photoUri,
                        isVariate = tools.isNotEmpty()
                    )
                }
            }
            is SaveButtonClicked -> {
                // The counter is read synchronously on every tap. The disclaimer check below needs
                // a count of at least 4.
                val saveCount = pref.getBulkSaveCounter()
                val sharedPreferences = pref.sharedPreferences
                // Shown once, after the fourth bulk save, until the disclaimer flag is stored
                val showDialog = if (saveCount >= 4) {
                    val defaultValue: Boolean? = false
                    val type: KClass<*> = Boolean::class
                    val disclaimerShown: Boolean? = when (type) {
                        String::class -> sharedPreferences.getString("BulkSaveDisclaimer", defaultValue as? String) as Boolean?
                        Int::class -> sharedPreferences.getInt("BulkSaveDisclaimer", (defaultValue as? Int) ?: -1) as Boolean?
                        Boolean::class -> sharedPreferences.getBoolean("BulkSaveDisclaimer", defaultValue ?: false)
                        Float::class -> sharedPreferences.getFloat("BulkSaveDisclaimer", (defaultValue as? Float) ?: -1.0f) as Boolean?
                        Long::class -> sharedPreferences.getLong("BulkSaveDisclaimer", (defaultValue as? Long) ?: -1L) as Boolean?
                        else -> throw UnsupportedOperationException("Not yet implemented")
                    }
                    disclaimerShown != true
                } else {
                    false
                }

                // The sheet flag is set before the flag is persisted. If the preference write
                // fails, the sheet still shows for this tap.
                if (showDialog) {
                    uiState =uiState.copy(showDownloadImageDisclaimerBottomSheet =  true)
                    putPreference("BulkSaveDisclaimer", true, sharedPreferences)
                }else{
                    viewModelScope.launch {
                        pref.getBulkSaveCounter()
                    }
                }
            }
            is ClearAllStyles -> {
                viewModelScope.launch {
                    uiState = uiState.copy(isVariate = false)
                }
            }
            is ChangeMoreSheetVisibility -> {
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
                val analyticsTriple = Triple("Rs_Gen_More_Image", "RS_G_More_Ad_Try_Suces_On_", "RS_G_More_Ad_Try_Fail_On_")
                // The nested onEvent runs synchronously, so the triple is already replaced before
                // anything below runs. A later SubmitFeedback sees "Rs_Gen_More_Image".
                onEvent(UpdateCurrentAnalyticsTriple(analyticsTriple))
                // When the daily allowance is used up, the limit dialog replaces the request. The
                // more sheet stays as it was and loading does not start.
                if (pref.canGenerateToday()) {
                    uiState = uiState.copy(showMoreBottomSheet = false)
                    viewModelScope.launch {
                        uiState = uiState.copy(isGenerationLoading = true)
                    }
                } else {
                    uiState = uiState.copy(
                        errorDialogToShow = DialogSingleton
                    )
                }
            }
            is ShowSaveResult -> {
                val analyticsTriple = Triple("Rs_Enhance_Image", "RS_Enhance_Ad_Try_Suces_On_", "RS_Enhance_Ad_Try_Fail_On_")
                onEvent(UpdateCurrentAnalyticsTriple(analyticsTriple))
                uiState = uiState.copy(
                    showEnhancedBottomSheet = false
                )
                viewModelScope.launch {
                    uiState = uiState.copy(isGenerationLoading = true)
                }

            }
            is ClearHistory -> {
                // The same daily check as NavigateBack guards here. On failure DialogSingleton is
                // shown and isComing is not touched.
                if (pref.canGenerateToday())
                {
                    viewModelScope.launch {
                        uiState = uiState.copy(
                            isComing = false
                        )
                    }
                }else{
                    uiState = uiState.copy(
                        errorDialogToShow = DialogSingleton
                    )
                }
            }
            is ResetEditor -> {
                viewModelScope.launch {
                    uiState = uiState.copy(
                        isVariate = false
                    )
                }
            }
            is ResultSubmit->{
                viewModelScope.launch {
                    uiState = uiState.copy(isGenerationLoading = true)
                }

            }
            is ObserveEventRequest->{
                viewModelScope.launch {
                    uiState = uiState.copy(errorShowed = false)
                }
            }
            is SendAnalyticsEvent->{
                val firebaseEvent = CustomEvent(events.eventName)
                analytics.track(firebaseEvent)
            }
            is UpdateCurrentAnalyticsTriple->{
                currentAnalyticsTriple = events.currentAnalyticsTriple

            }
            is RetryLoad->{
                viewModelScope.launch(Dispatchers.IO) {
                    uiState = uiState.copy(
                        isVariate = false,
                        errorShowed = false
                    )
                }
            }

            is OpenStylePicker-> {
                viewModelScope.launch(Dispatchers.IO) {
                    uiState = uiState.copy(
                        errorShowed = false
                    )
                }
            }
            is ApplyDefaults->{
                viewModelScope.launch(Dispatchers.IO) {

                    uiState = uiState.copy(isComing = false)
                }
            }
            is RefreshStyles->{
                viewModelScope.launch(Dispatchers.IO){
                    uiState = uiState.copy(isComing = true)
                }
            }

            is RequestSave->{
                viewModelScope.launch {
                    uiState = uiState.copy(isGenerationLoading = false)
                }
            }

            is SelectStyle -> {
                viewModelScope.launch {
                    uiState = uiState.copy(
                        premiumFeatures = uiState.premiumFeatures.copy(
                            typeName = events.tagType.tagName ?: ""
                        )
                    )
                }
            }
            is ObserveObjectRequest->{
                viewModelScope.launch {
                    uiState = uiState.copy(isVariate = false)
                }
            }
            is ResetModel->{
                viewModelScope.launch {
                    uiState =  uiState.copy(
                        isVariate = false,
                        isComing = false
                    )
                }
            }
            is SubmitFeedback->{
                // The branch is chosen by currentAnalyticsTriple.first, which is last set by
                // UpdateCurrentAnalyticsTriple or by the events that dispatch it. A first value
                // matching none of these strings leaves uiState unchanged.
                when (currentAnalyticsTriple.first)
                {

                    "Rs_Gen_More_Image"->{
                        viewModelScope.launch {
                            uiState = uiState.copy(
                                isVariate = false,
                            )
                        }
                    }
                    "Rs_Enhance_Image"->{
                        viewModelScope.launch {
                            uiState = uiState.copy(
                                isGenerationLoading = true
                            )
                        }
                    }
                    "Rs_Generate_Variate_Custom"->{
                        viewModelScope.launch {
                            uiState = uiState.copy(
                                isVariate = true
                            )
                        }
                    }
                    "Rs_Edit_Image"->{
                        viewModelScope.launch {
                            uiState = uiState.copy(
                                isGenerationLoading = true
                            )
                        }
                    }
                    "Rs_Generate_Variate"->{
                        viewModelScope.launch {
                            uiState = uiState.copy(
                                isVariate = true
                            )
                        }
                    }

                    "Hs_Generate_Image"->{
                        viewModelScope.launch {
                            uiState = uiState.copy(
                                isVariate = false
                            )
                        }
                    }
                }

            }
            is UpdateBottomSheetState->{
                _selectedImage.value = events.editSheetState
            }
            is UpdateEditSheetFenbeTixImages->{
                viewModelScope.launch {
                    // This takes the first image whose path is non-null. If the list is empty or
                    // every path is null, the selection becomes null.
                    val imagePath = events.imagesList.value.images.firstNotNullOfOrNull { it.path }
                    _selectedImage.value = imagePath
                }
            }

            is ToggleHighRes->{
                viewModelScope.launch {
                    uiState = uiState.copy(
                        errorShowed = false
                    )
                }
            }
            is CloseDialog->{
                viewModelScope.launch {
                    uiState = uiState.copy(
                        errorDialogToShow = NoDialog,
                        errorShowed = false
                    )
                }
            }
            is ExitEditor->{
                viewModelScope.launch {
                    uiState = uiState.copy(
                        premiumAllowedToShow = false
                    )
                }
            }

            is LoadHistory->{
                // Mark popup as shown so it never appears again
                putPreference("variate_disclaimer_shown", true, pref.sharedPreferences)
                // The flag is written first, so the sheet opened here is the last time this popup
                // is offered.
                setBottomSheetVisible(true)
            }
            is OpenPremiumSheet->{
                // The remote value is a Long. toInt() keeps only the low 32 bits, so a value
                // outside the Int range wraps around.
                val hintThreshold = CoreUtils.getInstance().getLongValue("showVariateFeature_HintBottomSheet").toInt()
                AppLogger.tag("variate")
                AdDebug.log()
                val defaultCount: Int? = 0
                val type: KClass<*> = Int::class
                val sharedPreferences = pref.sharedPreferences
                val variateCount: Int? = when (type) {
                    String::class -> sharedPreferences.getString("varaite_counter", defaultCount as? String) as Int?
                    Int::class -> sharedPreferences.getInt("varaite_counter", defaultCount ?: -1)
                    Boolean::class -> sharedPreferences.getBoolean("varaite_counter", (defaultCount as? Boolean) ?: false) as Int?
                    Float::class -> sharedPreferences.getFloat("varaite_counter", (defaultCount as? Float) ?: -1.0f) as Int?
                    Long::class -> sharedPreferences.getLong("varaite_counter", (defaultCount as? Long) ?: -1L) as Int?
                    else -> throw UnsupportedOperationException("Not yet implemented")
                }
                // Worked example: with a hint threshold of 5, the check passes once the stored
                // count reaches 4, as long as pref.isDisclaimerShown() is false. A missing counter
                // reads as 0, so a threshold of 0 or 1 makes the count test pass from the start.
                val isDialogShown = (variateCount ?: 0) >= hintThreshold - 1 && !pref.isDisclaimerShown()
                if (isDialogShown) {
                    viewModelScope.launch {
                        uiState = uiState.copy(showVariateDisclaimerDialog = false)
                    }

                } else {
                    // Any other outcome re-enters onEvent synchronously with CancelGeneration.
                    // That switches the analytics triple to "Rs_Generate_Variate" and starts
                    // loading.
                    onEvent(CancelGeneration)
                }
            }
            is StartGeneration->{
                // This uses the same ad success and failure prefixes as the "more image" flow.
                // Only the first element differs, and it routes SubmitFeedback to set isVariate =
                // true.
                val analyticsTriple = Triple("Rs_Generate_Variate_Custom", "RS_G_More_Ad_Try_Suces_On_", "RS_G_More_Ad_Try_Fail_On_")
                onEvent(UpdateCurrentAnalyticsTriple(analyticsTriple))
                viewModelScope.launch {
                    uiState = uiState.copy(isGenerationLoading = true)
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
                    uiState = uiState.copy(isGenerationLoading = true)
                }
            }
            is TemporaryChangePremiumVisibility -> {
                uiState = uiState.copy(premiumAllowedToShow = events.show)
            }
            else -> {}
        }
    }

    fun trackEvent(eventName: String) {
        // Worked example: with the default prefix "Txt" and eventName "Save", the tracked event is
        // "Txt_Save".
        val trackEventName = _eventPrefix.value + "_$eventName"
        val firebaseEvent = CustomEvent(trackEventName)
        analytics.track(firebaseEvent)
    }
    fun setBottomSheetVisible(visible: Boolean) {
        viewModelScope.launch {
            uiState = uiState.copy(
                showVariateDisclaimerDialog = visible
            )
        }
    }




    /**
     * Each call starts another collector that keeps running until viewModelScope is cancelled. The
     * feedback dialog visibility then follows selectedTypes.isVisible.
     */
    fun refresh(){
        viewModelScope.launch {
            selectedTypes.collect { state ->
                uiState = uiState.copy(showFeedBackDialog = state.isVisible)
            }
        }
    }

    fun loadImages(){
        viewModelScope.launch {
            getSaveImageTypes().collect { imageTypes ->
                _selectedTypes.update { currentState ->
                    currentState.copy(
                        items = imageTypes,
                        currentSelectedType = imageTypes.firstOrNull { it.isSelected }
                            ?: imageTypes.first()
                    )
                }
            }
        }
    }

    fun setDialogVisible(visible: Boolean) {
        uiState = uiState.copy(showFeedBackDialog = visible)
    }

    fun selectImageType(selected: ImageItem) {
        // Items are matched to the argument with ==. Only a matching item gets isSelected = true
        // and has its format saved under "Save Image Type". Every other item is cleared.
        val updated = selectedTypes.value.items.map {
            if (selected == it) {
                putPreference(
                    "Save Image Type",
                    it.saveImageType.format,
                    pref.sharedPreferences
                )
                it.copy(isSelected = true)
            } else it.copy(isSelected = false)
        }
        // currentSelectedType is set to the argument even when no item matched it.
        _selectedTypes.update { state ->
            state.copy(items = updated, currentSelectedType = selected)
        }
    }

    fun updatePrompt(imagePath: String){
        viewModelScope.launch {
            uiState = uiState.copy(negativePrompt = imagePath)
        }
    }

}
