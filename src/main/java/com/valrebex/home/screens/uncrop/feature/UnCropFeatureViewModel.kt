/*
 * Runs one image-editing screen: it loads a source image, takes a mask, a prompt and options, and
 * fills numbered result slots, with one background job per slot. All UI input arrives through
 * handleAction, which mostly rewrites the single _stateFlow value. stateFlow turns that value into
 * an empty or results UI state. refreshPanels adds null placeholder slots and launchJob starts
 * requestImage for each one, keeping the Job under the slot key so later actions can cancel it.
 * processRequest checks credits and the prompt, runs a request and sends each kind of result to
 * its own handler.
 */
package com.valrebex.home.screens.uncrop.feature

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import applovinads.AppLovinManager
import bitmaps.scaleBitmap
import com.bumptech.glide.d_2
import config.ConfigHelper
import editing.EditMode
import errortype.LimitReached
import errortype.NoError
import facebookads.FacebookNetworkManager
import fv.n0_2
import gate.NoGate
import gate.NoInternetGate
import app.model.GeneratedImage
import googleads.GoogleManager
import imageloader.loadBitmap
import imagesize.imageSizeFor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.BackNavigation
import app.flow2.NetworkUseCase
import persistence.PersistenceUseCase
import preview.IdlePreview
import preview.LoadingPreview
import preview.PreviewState
import preview.ReadyPreview
import remoteconfig.RemoteConfigUseCase
import requests.Failure
import requests.Idle
import requests.LimitFailure
import requests.NetworkFailure
import requests.RequestResult
import requests.ServerFailure
import requests.Success
import sharing.SharingDefaults
import storage.FileSaver
import store.ConfigStore
import store.SettingsStore
import timber.log.Timber
import tracking.Analytics
import uierror.UiError
import uncropevent.ApplyEdit
import uncropevent.ChangePrompt
import uncropevent.LoadImage
import uncropevent.SaveResult
import uncropevent.SelectOption
import uncropevent.SelectResult
import uncropevent.SetAuthGate
import uncropevent.SetDrawingMode
import uncropevent.SetMask
import uncropevent.ToggleEnhancement
import uncropevent.TrackAnalytics
import uncropevent.UnCropAction
import uncropevent.checkAndSyncKeys
import uncropevent.collectAppSettings
import uncropevent.handleFailure
import uncropevent.handleLimitFailure
import uncropevent.handleNetworkFailure
import uncropevent.handleServerFailure
import uncropevent.monitorImageResolution
import uncropevent.processAppSettings
import uncropevent.requestImage
import uncropevent.resolveAppConfig
import uncropevent.restoreState
import uncropevent.saveResult
import app.result.screen.submitRequest
import uncropevent.syncState
import uncropevent.trackProcessStatus
import uncropevent.trackPromptUsage
import uncropevent.validateAndProcessPrompt
import uncropstate.EmptyUnCropUiState
import uncropstate.ResultsUnCropUiState
import uncropstate.UnCropFeatureState
import uncropstate.UnCropUiState
import usecase.CheckProfanityUseCase
import usecase.ConfigUseCase
import usecase.DetectLanguageUseCase
import usecase.DownloadImageUseCase
import usecase.GetBannedWordsUseCase

/**
 * The constructor only stores the dependencies; the init block below starts the work.
 * targetImageSizeInPixels sets, through imageSizeFor, the square size that loaded and edited
 * images are scaled to. Every bitmap saved in this class goes through imageFolderFileSaver.
 */
class UnCropFeatureViewModel(
    val app: Application,
    savedStateHandle: SavedStateHandle,
    val settingsDataStore: SettingsStore,
    val googleManager: GoogleManager,
    val applovinManager: AppLovinManager,
    facebookNetworkManager: FacebookNetworkManager,
    imageResultResolver: ConfigHelper,
    val networkUseCase: NetworkUseCase,
    val persistenceUseCase: PersistenceUseCase,
    val detectLanguageUseCase: DetectLanguageUseCase,
    val checkProfanityUseCase: CheckProfanityUseCase,
    val analytics: Analytics,
    val getBannedWords: GetBannedWordsUseCase,
    val downloadImageFromUrl: DownloadImageUseCase,
    val imageFolderFileSaver: FileSaver,
    val tempFolderFileSaver: FileSaver,
    val configStore: ConfigStore,
    val prefStore: SettingsStore,
    val remoteConfigUseCase: RemoteConfigUseCase,
    val editPromptManager: ConfigUseCase,
    val targetImageSizeInPixels: Int,
) : ViewModel() {

    var backupKeysSyncing: Boolean? = null

    /**
     * The arguments are positional, so they must follow the constructor order of
     * UnCropFeatureState. Any change to that class has to be made here as well. Each view model
     * instance gets its own fresh mutableIntStateOf and mutableStateOf holders.
     */
    val _stateFlow = MutableStateFlow(
        UnCropFeatureState(
            "", false, 500, ArrayList(), "", true, mutableIntStateOf(0), mutableStateOf(true),
            false, false, false, false, 9.0f, false, NoError, NoGate, false, false, ArrayList(), null,
            EditMode.INSERT, "Subscription", false, null, null, null, null, null, false, null, null,
            LinkedHashMap(), null, mutableStateOf(IdlePreview), mutableStateOf(false), false, false, false,
            false, BackNavigation(false), false, false, false, true,
        )
    )
    /**
     * An empty loadingItems map gives EmptyUnCropUiState; any slot, loaded or not, gives
     * ResultsUnCropUiState. The initial value repeats the same mapping on the current state, so
     * subscribers see a matching value before the first mapped emission.
     */
    val stateFlow: StateFlow<UnCropUiState> = _stateFlow
        .map { state ->
            if (state.loadingItems.isEmpty()) EmptyUnCropUiState(state)
            else ResultsUnCropUiState(state.loadingItems, state.selectedResult, state)
        }
        .stateIn(
            viewModelScope,
            SharingDefaults.whileSubscribed,
            _stateFlow.value.let { state ->
                if (state.loadingItems.isEmpty()) EmptyUnCropUiState(state)
                else ResultsUnCropUiState(state.loadingItems, state.selectedResult, state)
            },
        )

    /**
     * Created with default arguments, so it has no replay: a value emitted while nothing collects
     * is lost.
     */
    val _eventFlow = MutableSharedFlow<Any>()
    val eventFlow: MutableSharedFlow<Any> = _eventFlow

    val _imageProcessFlow = MutableStateFlow<Any?>(null)
    var pendingImages: SnapshotStateList<Any?> = mutableStateListOf()

    // Generation jobs keyed by their slot index.
    val jobs = mutableMapOf<Int, Job>()

    /**
     * Every collector and helper below is launched in viewModelScope, so all of them are cancelled
     * when the view model is cleared.
     */
    init {
        // A missing "imagePath" argument becomes an empty string, which skips the initial
        // LoadImage.
        val imagePath = savedStateHandle.get<String>("imagePath") ?: ""
        viewModelScope.launch { resolveAppConfig() }
        // Only trackProcessStatus is moved to Dispatchers.IO; the other launches use the scope's
        // default dispatcher.
        viewModelScope.launch(Dispatchers.IO) { trackProcessStatus() }
        viewModelScope.launch { checkAndSyncKeys() }
        viewModelScope.launch { restoreState() }
        viewModelScope.launch { monitorImageResolution() }
        viewModelScope.launch { processAppSettings() }
        viewModelScope.launch { collectAppSettings() }
        // This LoadImage runs synchronously during construction, so the file is decoded before
        // init returns.
        if (imagePath.isNotEmpty()) {
            handleAction(LoadImage(imagePath))
        }
    }

    /**
     * Cancels every Job held in the map, whether it is still running or not; cancelling a
     * completed Job has no effect.
     */
    fun cancelJobs() {
        jobs.forEach { job -> job.value.cancel() }
    }

    /**
     * Entries are stored under the slot key, so a job still running from an earlier launch stays
     * in jobs and is cancelled with the rest.
     */
    fun launchJob(key: Int, attempt: Int, single: Boolean) {
        // requestImage gets the single flag and the slot key, and it runs on Dispatchers.IO so the
        // main thread is not blocked.
        val job = viewModelScope.launch(Dispatchers.IO) { requestImage(single, key) }
        jobs[key] = job
    }

    /**
     * The one entry point for screen actions: object actions are matched by equality, class
     * actions by type, and anything else falls to else and is ignored.
     */
    fun handleAction(event: d_2) {
        when (event) {
            is TrackAnalytics -> analytics.log(event.event)
            is LoadImage -> {
                // An empty path does nothing; the decode and the scaling both run on the calling
                // thread.
                if (event.path.isNotEmpty()) {
                    val size = imageSizeFor(targetImageSizeInPixels)
                    // A path that does not decode (deleted or not an image) ends the action.
                    val bitmap = BitmapFactory.decodeFile(File(event.path).absolutePath) ?: return
                    val scaledBitmap = scaleBitmap(bitmap, size, size, true)
                    // sourceBitmap holds the scaled copy, while sourcePath keeps the path of the
                    // unscaled file on disk.
                    _stateFlow.update { it.copy(sourceBitmap = scaledBitmap, sourcePath = event.path) }
                    Timber.tag("FenbeTixFeatureTAG").d(
                        "Loaded image %dx%d, scaled to %dx%d",
                        bitmap.width, bitmap.height, scaledBitmap.width, scaledBitmap.height
                    )
                }
            }
            is ChangePrompt -> {
                // The prompt is stored first because processPrompt reads promtText back from the
                // state; with the order swapped it would validate the old text.
                _stateFlow.update { it.copy(promtText = event.prompt) }
                processPrompt()
                Timber.tag("FenbeTixFeatureTAG").d("Prompt updated")
            }
            is ToggleEnhancement -> _stateFlow.update { it.copy(isEnhancementEnabled = event.enabled) }
            is SetMask -> {
                // The mask is written to disk as PNG so that a file path can be kept next to the
                // bitmap in state.
                val uri = Uri.fromFile(imageFolderFileSaver.saveBitmap(event.mask, Bitmap.CompressFormat.PNG))
                _stateFlow.update { it.copy(maskBitmap = event.mask, maskPath = uri.path.toString()) }
            }
            is SelectResult -> {
                // The preview and the results visibility get new state holders instead of being
                // written into the current ones, so the copied state carries new objects.
                val preview: MutableState<PreviewState> = mutableStateOf(ReadyPreview(event.result.imageUrl))
                val visible = mutableStateOf(true)
                _stateFlow.update {
                    it.copy(selectedResult = event.result, previewState = preview, showResults = visible)
                }
            }
            is SetDrawingMode -> _stateFlow.update { it.copy(isDrawingMode = event.enabled) }
            is SetAuthGate -> _stateFlow.update { it.copy(authGate = event.gate) }
            is SaveResult -> {
                // isSaving is set synchronously before the save coroutine starts, so the screen
                // shows the saving state at once.
                _stateFlow.update { it.copy(isSaving = true) }
                viewModelScope.launch { saveResult(event) }
            }
            is SelectOption -> _stateFlow.update { it.copy(selectedOption = event.option) }
            UnCropAction.Generate -> {
                // If n0_2.w(app) passes, results are shown and the slots are rebuilt from empty.
                // Otherwise only the auth gate is changed and no job is started.
                if (n0_2.w(app)) {
                    val visible = mutableStateOf(true)
                    _stateFlow.update { it.copy(showResults = visible) }
                    refreshPanels(true)
                } else {
                    clearStatus()
                }
            }
            UnCropAction.OpenEditor -> _stateFlow.update { it.copy(isEditorVisible = true) }
            UnCropAction.CloseEditor -> _stateFlow.update { it.copy(isEditorVisible = false) }
            UnCropAction.EditSelectedResult -> {
                // Does nothing when no result is selected. The image at imageUrl is loaded on the
                // calling thread, scaled to the target size and saved as PNG, and it then becomes
                // the new source.
                val selected = _stateFlow.value.selectedResult
                if (selected != null) {
                    val size = imageSizeFor(targetImageSizeInPixels)
                    // The selected result becomes the new source. A failed load ends the action.
                    val bitmap = loadBitmap(app, selected.imageUrl) ?: return
                    val scaledBitmap = scaleBitmap(bitmap, size, size, true)
                    val path = Uri.fromFile(
                        imageFolderFileSaver.saveBitmap(scaledBitmap, Bitmap.CompressFormat.PNG)
                    ).path.toString()
                    _stateFlow.update {
                        it.copy(
                            sourceBitmap = scaledBitmap,
                            sourcePath = path,
                            loadingItems = LinkedHashMap(),
                            selectedResult = null,
                            showLeaveDialog = false,
                        )
                    }
                    // The state is emptied before the jobs are cancelled. By the time cancellation
                    // runs, the placeholders these jobs would fill are already gone.
                    cancelJobs()
                    Timber.tag("FenbeTixFeatureTAG").d("Editing selected result: $scaledBitmap")
                }
            }
            UnCropAction.Regenerate -> {
                if (n0_2.w(app)) {
                    // Passing false keeps the existing slots and appends new ones after them, so
                    // earlier results stay visible.
                    refreshPanels(false)
                } else {
                    clearStatus()
                }
            }
            UnCropAction.DismissHints -> _stateFlow.update { it.copy(isHintVisible = false, isTutorialVisible = false) }
            UnCropAction.ShowOptions -> _stateFlow.update { it.copy(isOptionsVisible = true) }
            UnCropAction.ShowInfoDialog -> _stateFlow.update { it.copy(isInfoDialogVisible = true) }
            UnCropAction.ShowHelpDialog -> _stateFlow.update { it.copy(isHelpDialogVisible = true) }
            UnCropAction.HideOptions -> _stateFlow.update { it.copy(isOptionsVisible = false) }
            UnCropAction.DismissDialogs -> _stateFlow.update {
                it.copy(isInfoDialogVisible = false, isHelpDialogVisible = false)
            }
            UnCropAction.ShowSettings -> _stateFlow.update { it.copy(isSettingsVisible = true) }
            UnCropAction.HideSettings -> _stateFlow.update { it.copy(isSettingsVisible = false) }
            UnCropAction.Back -> {
                // While results are still loading, ask before leaving.
                if (_stateFlow.value.loadingItems.isNotEmpty()) {
                    // For example, {1: image, 2: null} is not fully loaded and opens the leave
                    // dialog. {1: image, 2: image}, or an empty map, goes straight to exit.
                    val allLoaded = _stateFlow.value.loadingItems.all { it.value != null }
                    if (!allLoaded) {
                        _stateFlow.update { it.copy(showLeaveDialog = true) }
                        return
                    }
                }
                // Exit is requested by setting shouldExit; ExitHandled sets it back to false once
                // the screen has acted on it.
                _stateFlow.update { it.copy(backNavigation = it.backNavigation.copy(shouldExit = true)) }
            }
            UnCropAction.DismissLeaveDialog -> _stateFlow.update { it.copy(showLeaveDialog = false) }
            UnCropAction.Discard -> {
                val preview: MutableState<PreviewState> = mutableStateOf(IdlePreview)
                _stateFlow.update {
                    it.copy(
                        loadingItems = LinkedHashMap(),
                        selectedResult = null,
                        previewState = preview,
                        showLeaveDialog = false,
                        backNavigation = it.backNavigation.copy(shouldExit = false),
                    )
                }
                // The jobs are cancelled after the state reset. Entries stay in the map, so a
                // later cancelJobs goes over them again.
                jobs.values.forEach { job -> job.cancel() }
            }
            UnCropAction.CloseResults -> {
                val visible = mutableStateOf(false)
                // Closing the results also turns enhancement off, so the next generation starts
                // without it unless it is switched back on.
                _stateFlow.update { it.copy(isEnhancementEnabled = false, showResults = visible) }
            }
            UnCropAction.LoadPreview -> {
                val preview: MutableState<PreviewState> = mutableStateOf(LoadingPreview)
                _stateFlow.update { it.copy(previewState = preview) }
            }
            UnCropAction.Exit -> _stateFlow.update {
                it.copy(backNavigation = it.backNavigation.copy(shouldExit = true))
            }
            UnCropAction.ExitHandled -> _stateFlow.update {
                it.copy(backNavigation = it.backNavigation.copy(shouldExit = false))
            }
            UnCropAction.Submit -> submitPrompt()
            UnCropAction.Sync -> viewModelScope.launch { syncState() }
            UnCropAction.ClearError -> _stateFlow.update { it.copy(error = NoError) }
            is ApplyEdit -> {
                // The edited image and its mask are each saved as a separate PNG, and both paths
                // are stored next to the bitmaps.
                val imageUri = Uri.fromFile(imageFolderFileSaver.saveBitmap(event.image, Bitmap.CompressFormat.PNG))
                val maskUri = Uri.fromFile(imageFolderFileSaver.saveBitmap(event.mask, Bitmap.CompressFormat.PNG))
                _stateFlow.update {
                    it.copy(
                        imageBitmap = event.image,
                        imagePath = imageUri.path.toString(),
                        maskBitmap = event.mask,
                        maskPath = maskUri.path.toString(),
                    )
                }
                // Both are dispatched synchronously in this order: the editor closes first, then
                // Generate runs with the same check and slot reset as a direct Generate action.
                handleAction(UnCropAction.CloseEditor)
                handleAction(UnCropAction.Generate)
            }
            else -> Unit
        }
    }

    fun submitPrompt() {
        // Both flags are read now, before the coroutine starts, so the request uses the values
        // from the moment of the call.
        val enhance = _stateFlow.value.isEnhancementEnabled
        val flagged = _stateFlow.value.isPromptFlagged
        viewModelScope.launch { submitRequest(enhance, flagged) }
    }

    fun processPrompt() {
        val prompt = _stateFlow.value.promtText
        viewModelScope.launch { validateAndProcessPrompt(prompt) }
    }

    fun refreshPanels(
        chk: Boolean,
        chkSt: Boolean = false,
    ) {
        // With chk set, all running jobs are cancelled and the map is emptied, so numbering starts
        // again at 1.
        if (chk) {
            cancelJobs()
            _stateFlow.update { it.copy(loadingItems = LinkedHashMap()) }
        }
        val items = _stateFlow.value.loadingItems
        // LinkedHashMap keeps insertion order, and keys are only ever added in rising order, so
        // the last key is the highest. For example, keys {1, 2, 3} give nextKey 4.
        val nextKey = if (items.isEmpty()) 1 else items.keys.last() + 1

        // In multi-result mode chkSt chooses two new slots instead of three; otherwise exactly one
        // slot is added. Example: keys {1, 2, 3}, multi, chkSt false adds 4, 5 and 6 and launches
        // three jobs with attempts 0, 1 and 2.
        if (_stateFlow.value.isMultiResult) {
            if (chkSt) {
                _stateFlow.update {
                    it.copy(loadingItems = LinkedHashMap<Int, GeneratedImage?>().apply {
                        putAll(it.loadingItems)
                        put(nextKey, null)
                        put(nextKey + 1, null)
                    })
                }
                // Each placeholder is written into state before its job starts, so a slot exists
                // under the key before any result for that key arrives.
                for (index in 0 until 2) {
                    launchJob(key = nextKey + index, attempt = index, single = false)
                }
            } else {
                _stateFlow.update {
                    it.copy(loadingItems = LinkedHashMap<Int, GeneratedImage?>().apply {
                        putAll(it.loadingItems)
                        put(nextKey, null)
                        put(nextKey + 1, null)
                        put(nextKey + 2, null)
                    })
                }
                for (index in 0 until 3) {
                    launchJob(key = nextKey + index, attempt = index, single = false)
                }
            }
        } else {
            // The update copies the current map inside the lambda, so slots added by a concurrent
            // update are kept, not overwritten.
            _stateFlow.update {
                it.copy(loadingItems = LinkedHashMap<Int, GeneratedImage?>().apply {
                    putAll(it.loadingItems)
                    put(nextKey, null)
                })
            }
            // This is the only call that passes single = true; in multi-result mode every job gets
            // false.
            launchJob(key = nextKey, attempt = 0, single = true)
        }
    }

    fun setHasChanges(hasChanges: Boolean) {
        _stateFlow.update { it.copy(hasChanges = hasChanges) }
    }

    /**
     * Checks the credits and the prompt when [validatePrompt] is set, runs [request]
     * and routes its result.
     */
    suspend fun <T> processRequest(
        prompt: String,
        isRegeneration: Boolean,
        validatePrompt: Boolean,
        request: suspend () -> RequestResult<T>,
        onSuccess: suspend (T) -> Unit,
    ) {
        // With validatePrompt false, both the credit check and the prompt checks are skipped and
        // only the error is cleared.
        if (validatePrompt) {
            // The credit check runs before the prompt checks. On failure, and for a profane prompt,
            // Discard clears every slot and cancels the jobs, so no placeholder stays behind loading.
            if (!persistenceUseCase.canGenerate(_stateFlow.value.isMultiResult)) {
                setError(LimitReached)
                handleAction(UnCropAction.Discard)
                return
            }
            // The language is detected before the profanity check, but it only affects the flag: a
            // profane prompt is discarded in any language.
            val language = detectLanguageUseCase(prompt)
            val isProfane = checkProfanityUseCase(prompt)
            // Only an English, profane prompt sets isPromptFlagged; every other case clears it.
            _stateFlow.update { it.copy(isPromptFlagged = language == "en" && isProfane) }
            if (isProfane) {
                handleAction(UnCropAction.Discard)
                return
            }
            setError(NoError)
            // Prompt usage is tracked in its own coroutine, so the request below does not wait for
            // it.
            viewModelScope.launch { trackPromptUsage() }
        } else {
            setError(NoError)
        }
        // onSuccess runs in the caller's coroutine context. Every failure handler is switched to
        // Dispatchers.Main first.
        when (val result = request()) {
            is Success -> onSuccess(result.data)
            is Failure -> withContext(Dispatchers.Main) { handleFailure(result) }
            is NetworkFailure -> withContext(Dispatchers.Main) { handleNetworkFailure() }
            is ServerFailure -> withContext(Dispatchers.Main) { handleServerFailure() }
            is LimitFailure -> withContext(Dispatchers.Main) { handleLimitFailure() }
            // Idle ends the call with no state change.
            Idle -> Unit
        }
    }

    /**
     * Replaces only the error field; NoError clears it.
     */
    fun setError(error: UiError) {
        _stateFlow.update { it.copy(
            error = error
        ) }
    }

    fun clearStatus() {
        // Sets authGate to NoInternetGate and leaves every other field unchanged.
        _stateFlow.update { it.copy(authGate = NoInternetGate) }
    }
}
