/*
 * Keeps the feature's whole screen state in one FenbeTixState held by uiState, and turns each
 * UiEvent passed to handleEvent into a copied state, sometimes also launching work on
 * viewModelScope. screenState derives from uiState which screen to show. Generated results live in
 * a map keyed by page index: addPages inserts null placeholders, and a loadPage coroutine is
 * started for each one and recorded in pendingJobs so it can be cancelled later.
 * resolveLanguageAndRun checks the generation limit and profanity before running a request, then
 * sends each ApiResult kind to its own handler. The init block starts five long-running observers
 * that receive this instance.
 */
package com.valrebex.home.screens.fenbetix.feature

import a2.CheckProfanityUseCase
import a2.DetectLanguageUseCase
import a2.DownloadImageFromUrl
import a2.GetBannedWords
import a2.SettingsStore
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b.GoogleManager
import app.flow2.NetworkUseCase
import dk.BackEvent
import dk.ClearProgressEvent
import dk.CoroutineEvent
import dk.DiscardResultsEvent
import dk.DismissAlertEvent
import dk.ErrorEvent
import dk.GenerateEvent
import dk.GenerateImageEvent
import dk.HideExitDialogEvent
import dk.HideHelpEvent
import dk.HideLoadingWarningEvent
import dk.HidePremiumDialogsEvent
import dk.HideResultSheetEvent
import dk.HideResultsEvent
import dk.ImageLoadedEvent
import dk.ImagePathEvent
import dk.OpenResultsEvent
import dk.ProgressEvent
import dk.PromptChangedEvent
import dk.RefreshEvent
import dk.RetryEvent
import dk.SaveEvent
import dk.SaveImageEvent
import dk.SetCensorEvent
import dk.SetFlagEvent
import dk.SetModeEvent
import dk.SetNegativePromptEvent
import dk.SetStyleEvent
import dk.ShowEditPreviewEvent
import dk.ShowExitDialogEvent
import dk.ShowHelpEvent
import dk.ShowPendingDialogEvent
import dk.ShowPremiumDialogEvent
import dk.ShowPremiumOfferEvent
import dk.ShowResultSheetEvent
import dk.handleApiError
import dk.handleRejected
import dk.handleTimeout
import dk.handleUnavailable
import dk.launchPendingDialog
import dk.loadPage
import dk.observeDownloads
import dk.observeEvents
import dk.observeNetwork
import dk.observeProfanity
import dk.observeSession
import dk.onPromptAccepted
import dk.refresh
import dk.runGenerate
import dk.runRequest
import e2.PersistenceUseCase
import ei.EditPreview
import ei.OriginalPreview
import ei.ResultPreview
import f.ApplovinManager
import f7.NoDialog
import f7.NoInternetDialog
import fk.FenbeTixMode
import fv.n0_2
import g5.StateFlowDefaults
import gk.FenbeTixEditState
import gk.FenbeTixResultState
import gk.FenbeTixState
import ui.state.FenbeTixUiState
import gk.ResultSheetState
import images.ImageSaver
import h2.RemoteConfigUseCase
import app.model.GeneratedImage
import java.io.File
import java.util.Objects
import k.Analytics
import k3.Alert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m.SingularManager
import m7.loadBitmap
import p0.FileStore
import app.prefs.PreferenceStore
import v6.LimitReachedAlert
import v6.NoAlert
import z6.ApiError
import z6.ApiIdle
import z6.ApiRejected
import z6.ApiResult
import z6.ApiSuccess
import z6.ApiTimeout
import z6.ApiUnavailable
import zl.UiEvent

/**
 * Two ImageSaver and two PreferenceStore instances are injected separately. Only bitmapSaver is
 * used in this class, to write PNG files for masks and saved results.
 */
class FenbeTixFeatureViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
    val sessionStore: PreferenceStore,
    val googleManager: GoogleManager,
    val applovinManager: ApplovinManager,
    singularManager: SingularManager,
    val networkUseCase: NetworkUseCase,
    val persistenceUseCase: PersistenceUseCase,
    val detectLanguageUseCase: DetectLanguageUseCase,
    val checkProfanityUseCase: CheckProfanityUseCase,
    val analytics: Analytics,
    val getBannedWords: GetBannedWords,
    val downloadImageFromUrl: DownloadImageFromUrl,
    val bitmapSaver: ImageSaver,
    val mediaSaver: ImageSaver,
    val fileStore: FileStore,
    val userPrefs: PreferenceStore,
    val settingsStore: SettingsStore,
    val remoteConfigUseCase: RemoteConfigUseCase
) : ViewModel() {

    var hasPendingDialog: Boolean? = null

    /**
     * The same MutableIntState instance is reused for every progress update, so Compose readers
     * holding it see new values without needing a new object.
     */
    val progressState: MutableIntState = mutableIntStateOf(0)

    /**
     * FenbeTixState is built positionally, so the argument order must match its constructor. The
     * state starts with NoAlert, NoDialog, INSERT mode, the original preview and an empty
     * LinkedHashMap.
     */
    val uiState: MutableStateFlow<FenbeTixState> = MutableStateFlow(
        FenbeTixState(
            "",
            false,
            500,
            ArrayList(),
            "",
            true,
            mutableIntStateOf(0),
            mutableStateOf(true),
            false,
            false,
            false,
            false,
            9.0f,
            false,
            NoAlert,
            NoDialog,
            false,
            false,
            FenbeTixMode.INSERT,
            "Subscription",
            null,
            null,
            null,
            null,
            null,
            LinkedHashMap(),
            null,
            mutableStateOf(OriginalPreview),
            mutableStateOf(false),
            false,
            false,
            false,
            ResultSheetState(false),
            false,
            false,
            false
        )
    )

    // Editing screen while there are no results, result screen otherwise
    val screenState: StateFlow<FenbeTixUiState> = uiState
        .map { state ->
            if (state.results.isEmpty()) {
                FenbeTixEditState(state)
            } else {
                FenbeTixResultState(state.results, state.selectedResult, state)
            }
        }
        .stateIn(
            viewModelScope,
            StateFlowDefaults.sharingStarted,
            uiState.value.let { state ->
                if (state.results.isEmpty()) {
                    // The initial value uses the same mapping as above, so screenState.value is
                    // correct before the upstream map has produced anything. resolveLanguageAndRun
                    // reads isSubscribed through screenState.value.
                    FenbeTixEditState(state)
                } else {
                    FenbeTixResultState(state.results, state.selectedResult, state)
                }
            }
        )

    /**
     * Created with default settings, so it has no replay and no extra buffer. A one-off event
     * emitted while nothing collects eventFlow is not kept for later collectors.
     */
    val eventChannel = MutableSharedFlow<Any>()

    val eventFlow: SharedFlow<Any> = eventChannel

    /**
     * Keyed by page index, and written only by launchPageLoad. cancelPendingJobs, SaveEvent,
     * DiscardResultsEvent and addPages(true) cancel the jobs it holds.
     */
    val pendingJobs = LinkedHashMap<Int, Job>()

    var bannedWords: SnapshotStateList<String> = mutableStateListOf()

    init {
        // A missing "imagePath" argument becomes an empty string, which the check below skips.
        val imagePath = savedStateHandle.get<String>("imagePath") ?: ""

        // Each observer runs in its own coroutine in viewModelScope, so all of them are cancelled
        // when the ViewModel is cleared. Only observeDownloads is moved to the IO dispatcher.
        viewModelScope.launch { observeSession(this@FenbeTixFeatureViewModel) }
        viewModelScope.launch(Dispatchers.IO) { observeDownloads(this@FenbeTixFeatureViewModel) }
        viewModelScope.launch { observeEvents(this@FenbeTixFeatureViewModel) }
        viewModelScope.launch { observeProfanity(this@FenbeTixFeatureViewModel) }
        viewModelScope.launch { observeNetwork(this@FenbeTixFeatureViewModel) }

        if (imagePath.isNotEmpty()) {
            handleEvent(ImagePathEvent(imagePath))
        }
    }

    /**
     * Each job is cancelled, but its entry stays in the map until a later launchPageLoad with the
     * same index replaces it.
     */
    fun cancelPendingJobs() {
        for (entry in pendingJobs.entries) {
            entry.value.cancel()
        }
    }

    // Jobs are tracked by their page index, so an earlier load still running stays reachable
    fun launchPageLoad(pageIndex: Int, offset: Int, showAd: Boolean) {
        // Runs on the IO dispatcher. The page index is passed through to loadPage and is also
        // the map key.
        val job = viewModelScope.launch(Dispatchers.IO) {
            loadPage(this@FenbeTixFeatureViewModel, showAd, pageIndex)
        }
        pendingJobs[pageIndex] = job
    }

    /**
     * Each branch either replaces fields through uiState.update, which applies the copy
     * atomically, or starts a coroutine. The ImagePathEvent, SaveImageEvent and SaveEvent branches
     * decode or write files on the calling thread.
     */
    fun handleEvent(event: UiEvent) {
        when (event) {
            is ErrorEvent -> analytics.logEvent(event.value)
            is ProgressEvent -> {
                // The copy stores the same MutableIntState instance. The new number reaches
                // Compose through that snapshot state itself.
                progressState.intValue = event.value
                uiState.update { it.copy(progress = progressState) }
            }
            is ImagePathEvent -> {
                if (event.value.isNotEmpty()) {
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded. In
                    // that case sourceBitmap becomes null while sourcePath still records the path.
                    val bitmap = BitmapFactory.decodeFile(File(event.value).absolutePath)
                    uiState.update { it.copy(sourceBitmap = bitmap, sourcePath = event.value) }
                    ix.b_2.a.e("FenbeTixFeatureTAG")
                    Objects.toString(bitmap)
                    ix.a_2.a()
                }
            }
            is PromptChangedEvent -> {
                // The prompt must be stored before startRequest runs, because startRequest reads
                // it back from uiState.value.
                uiState.update { it.copy(prompt = event.value) }
                startRequest()
                ix.b_2.a.e("FenbeTixFeatureTAG")
                ix.a_2.a()
            }
            is SetFlagEvent -> uiState.update { it.copy(isEraseMode = event.value) }
            is SetCensorEvent -> uiState.update { it.copy(brushSize = event.value) }
            is SetNegativePromptEvent -> uiState.update { it.copy(negativePrompt = event.value) }
            is SaveImageEvent -> {
                // The mask is written as a PNG. Both the bitmap and the path of the saved file are
                // kept in state.
                val uri = Uri.fromFile(bitmapSaver.save(event.value, Bitmap.CompressFormat.PNG))
                uiState.update { it.copy(maskBitmap = event.value, maskPath = uri.path.toString()) }
            }
            is ImageLoadedEvent -> {
                // A fresh MutableState is created each time, so the state gets a new showResults
                // holder instead of mutating the previous one.
                val showResultsState = mutableStateOf(true)
                uiState.update {
                    it.copy(
                        selectedResult = event.value,
                        preview = mutableStateOf(ResultPreview(event.value.url)),
                        showResults = showResultsState
                    )
                }
            }
            is GenerateEvent -> {
                // true switches the preview back to the original image. false shows the selected
                // result's URL. With no selected result, false leaves the state unchanged.
                if (event.value) {
                    uiState.update {
                        ix.b_2.a.e("FenbeTixFeatureTAG")
                        ix.a_2.a()
                        it.copy(preview = mutableStateOf(OriginalPreview))
                    }
                } else {
                    val selected = uiState.value.selectedResult
                    if (selected != null) {
                        uiState.update {
                            ix.b_2.a.e("FenbeTixFeatureTAG")
                            ix.a_2.a()
                            it.copy(preview = mutableStateOf(ResultPreview(selected.url)))
                        }
                    }
                }
            }
            is SetModeEvent -> uiState.update { it.copy(mode = event.value) }
            is SetStyleEvent -> uiState.update { it.copy(dialog = event.value) }
            is ShowPendingDialogEvent -> {
                // The visible flag is set first, so the UI reacts before launchPendingDialog
                // starts running in its coroutine.
                uiState.update { it.copy(isPendingDialogVisible = true) }
                viewModelScope.launch { launchPendingDialog(this@FenbeTixFeatureViewModel, event) }
            }
            BackEvent -> {
                // When n0_2.w(application) is true, results are shown and addPages(true) cancels
                // running loads and clears results, so a fresh batch starts at page 1. Otherwise
                // the no-internet dialog is set.
                if (n0_2.w(application)) {
                    val showResultsState = mutableStateOf(true)
                    uiState.update { it.copy(showResults = showResultsState) }
                    addPages(true)
                } else {
                    showNoNetwork()
                }
            }
            // The selected result becomes the new source image. It is saved as a PNG and stored as
            // sourceBitmap and sourcePath, the results and selection are cleared, and the page
            // jobs are cancelled. If loadBitmap returns null, handleEvent returns and no state
            // changes.
            SaveEvent -> {
                val selected = uiState.value.selectedResult
                if (selected != null) {
                    val bitmap = loadBitmap(application, selected.url) ?: return
                    val path = Uri.fromFile(bitmapSaver.save(bitmap, Bitmap.CompressFormat.PNG)).path.toString()
                    uiState.update {
                        it.copy(
                            sourceBitmap = bitmap,
                            sourcePath = path,
                            results = LinkedHashMap(),
                            selectedResult = null,
                            preview = mutableStateOf(OriginalPreview),
                            showLoadingWarning = false
                        )
                    }
                    cancelPendingJobs()
                    ix.b_2.a.e("FenbeTixFeatureTAG")
                    bitmap.toString()
                    ix.a_2.a()
                }
            }
            // Unlike BackEvent, this keeps existing results and appends a new batch after the
            // highest page index.
            RetryEvent -> if (n0_2.w(application)) addPages(false) else showNoNetwork()
            ClearProgressEvent -> uiState.update { it.copy(showOptions = true) }
            CoroutineEvent -> uiState.update { it.copy(showOptions = false, showAdvancedOptions = false) }
            ShowExitDialogEvent -> uiState.update { it.copy(showExitDialog = true) }
            ShowPremiumDialogEvent -> uiState.update { it.copy(showPremiumDialog = true) }
            ShowPremiumOfferEvent -> uiState.update { it.copy(showPremiumOffer = true) }
            HideExitDialogEvent -> uiState.update { it.copy(showExitDialog = false) }
            HidePremiumDialogsEvent -> uiState.update { it.copy(showPremiumDialog = false, showPremiumOffer = false) }
            ShowHelpEvent -> uiState.update { it.copy(showHelp = true) }
            HideHelpEvent -> uiState.update { it.copy(showHelp = false) }
            OpenResultsEvent -> {
                // Warn instead of opening while some results are still loading
                if (uiState.value.results.isNotEmpty() && !uiState.value.results.all { it.value != null }) {
                    uiState.update { it.copy(showLoadingWarning = true) }
                    return
                }
                uiState.update { it.copy(resultSheet = it.resultSheet.copy(true)) }
            }
            HideLoadingWarningEvent -> uiState.update { it.copy(showLoadingWarning = false) }
            // Resets everything result-related, including hiding the sheet. The loop that follows
            // cancels the jobs in pendingJobs the same way cancelPendingJobs does.
            DiscardResultsEvent -> {
                uiState.update {
                    it.copy(
                        results = LinkedHashMap(),
                        selectedResult = null,
                        preview = mutableStateOf(OriginalPreview),
                        showLoadingWarning = false,
                        resultSheet = it.resultSheet.copy(false)
                    )
                }
                for (job in pendingJobs.values) {
                    job.cancel()
                }
            }
            // Leaving the results view also turns off the isEraseMode flag.
            HideResultsEvent -> {
                val showResultsState = mutableStateOf(false)
                uiState.update { it.copy(isEraseMode = false, showResults = showResultsState) }
            }
            ShowEditPreviewEvent -> uiState.update { it.copy(preview = mutableStateOf(EditPreview)) }
            ShowResultSheetEvent -> uiState.update { it.copy(resultSheet = it.resultSheet.copy(true)) }
            HideResultSheetEvent -> uiState.update { it.copy(resultSheet = it.resultSheet.copy(false)) }
            GenerateImageEvent -> generateImage()
            RefreshEvent -> viewModelScope.launch { refresh(this@FenbeTixFeatureViewModel) }
            DismissAlertEvent -> uiState.update { it.copy(alert = NoAlert) }
        }
    }

    /**
     * The fields are read before launching, so runGenerate works with the values current when the
     * event arrived, even if the state changes meanwhile.
     */
    fun generateImage() {
        val prompt = uiState.value.prompt
        val isEraseMode = uiState.value.isEraseMode
        val isProfane = uiState.value.isProfane
        val mode = uiState.value.mode
        viewModelScope.launch {
            runGenerate(isEraseMode, this@FenbeTixFeatureViewModel, isProfane, prompt, mode)
        }
    }

    /**
     * The prompt is captured now and passed to runRequest, rather than being read later inside the
     * coroutine.
     */
    fun startRequest() {
        val prompt = uiState.value.prompt
        viewModelScope.launch {
            runRequest(this@FenbeTixFeatureViewModel, prompt)
        }
    }

    // Subscribers get two or three pages at once, others a single page with an ad
    fun addPages(show: Boolean, allInterstitial: Boolean = false) {
        // Cancelling and clearing first makes the index calculation below start again at 1.
        if (show) {
            cancelPendingJobs()
            uiState.update { it.copy(results = LinkedHashMap()) }
        }
        val results = uiState.value.results
        // LinkedHashMap keeps insertion order, and pages are always added in ascending order, so
        // the last key is the highest. For example, keys {1, 2, 3} give 4, and an empty map gives
        // 1.
        val nextIndex: Int = if (results.isEmpty()) 1 else results.keys.last() + 1

        // Null placeholders are inserted before any load is launched, so OpenResultsEvent can
        // already see which pages are still loading. Subscriber loads pass showAd = false.
        if (uiState.value.isSubscribed) {
            if (allInterstitial) {
                // A new map is built rather than mutating state.results, so the StateFlow receives
                // a different value and the previous map is left unchanged.
                uiState.update { state ->
                    val pages = LinkedHashMap<Int, GeneratedImage?>()
                    pages.putAll(state.results)
                    pages[nextIndex] = null
                    pages[nextIndex + 1] = null
                    state.copy(results = pages)
                }
                for (offset in 0 until 2) {
                    launchPageLoad(nextIndex + offset, offset, false)
                }
            } else {
                uiState.update { state ->
                    val pages = LinkedHashMap<Int, GeneratedImage?>()
                    pages.putAll(state.results)
                    pages[nextIndex] = null
                    pages[nextIndex + 1] = null
                    pages[nextIndex + 2] = null
                    state.copy(results = pages)
                }
                for (offset in 0 until 3) {
                    launchPageLoad(nextIndex + offset, offset, false)
                }
            }
        } else {
            uiState.update { state ->
                val pages = LinkedHashMap<Int, GeneratedImage?>()
                pages.putAll(state.results)
                pages[nextIndex] = null
                state.copy(results = pages)
            }
            // The single page for non-subscribers is the only load started with showAd = true.
            launchPageLoad(nextIndex, 0, true)
        }
    }

    /**
     * Stores the value in the showBanner field of uiState.
     */
    fun setShowBanner(value: Boolean) {
        uiState.update { it.copy(showBanner = value) }
    }

    /**
     * With offerReward true, the prompt is gated first. If the limit is reached, LimitReachedAlert
     * is set and nothing runs. Next the language is detected and profanity is checked. isProfane
     * is stored as true only for an English profane prompt, but any profane prompt stops here. For
     * example, code "fr" with profanity stores false and still returns. Otherwise the alert is
     * cleared, onPromptAccepted is launched, and report runs. With offerReward false, only the
     * alert is cleared before report runs.
     */
    suspend fun resolveLanguageAndRun(
        english: String,
        secondary: Boolean,
        offerReward: Boolean,
        report: suspend () -> ApiResult,
        language: suspend (Any?) -> Unit
    ) {
        if (offerReward) {
            if (!persistenceUseCase.canGenerate(screenState.value.state.isSubscribed)) {
                setError(LimitReachedAlert)
                return
            }
            val code = detectLanguageUseCase(english)
            val isProfane = checkProfanityUseCase(english)
            val isEnglishAndProfane = code == "en" && isProfane
            uiState.update { it.copy(isProfane = isEnglishAndProfane) }
            if (isProfane) {
                return
            }
            val isSubscribed = uiState.value.isSubscribed
            setError(NoAlert)
            viewModelScope.launch { onPromptAccepted(this@FenbeTixFeatureViewModel) }
        } else {
            setError(NoAlert)
        }

        // Failure results are handled on the Main dispatcher. ApiSuccess passes its data to the
        // language callback in the current context, and ApiIdle does nothing.
        when (val result = report()) {
            is ApiError -> withContext(Dispatchers.Main) {
                handleApiError(this@FenbeTixFeatureViewModel, result)
            }
            is ApiTimeout -> withContext(Dispatchers.Main) {
                handleTimeout(this@FenbeTixFeatureViewModel)
            }
            is ApiUnavailable -> withContext(Dispatchers.Main) {
                handleUnavailable(this@FenbeTixFeatureViewModel)
            }
            is ApiRejected -> withContext(Dispatchers.Main) {
                handleRejected(this@FenbeTixFeatureViewModel)
            }
            ApiIdle -> Unit
            is ApiSuccess -> language(result.data)
        }
    }

    /**
     * Replaces the current alert. Passing NoAlert clears it, and DismissAlertEvent does the same.
     */
    fun setError(error: Alert) {
        uiState.update { it.copy(alert = error) }
    }

    /**
     * Writes the same dialog field that SetStyleEvent sets, so either one replaces whatever dialog
     * the other set.
     */
    fun showNoNetwork() {
        uiState.update { it.copy(dialog = NoInternetDialog) }
    }
}
