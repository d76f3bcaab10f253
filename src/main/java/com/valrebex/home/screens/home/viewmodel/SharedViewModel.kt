/*
 * SharedViewModel holds the state shared by the home and result screens: one SharedUiState flow,
 * the result-screen config, two tag-sheet flows, the gallery-folder sheet state, and Compose
 * snapshot lists of result images and inspirations. Building it starts many independent coroutines
 * in viewModelScope that fill this state from stored flags, remote config, preferences and the
 * use-case flows. UI actions mostly copy the current uiState and write it back, or hand values to
 * h_2 helpers. Generation runs in two steps: generate guards against a second run and checks the
 * prompt, then awaits navigateToDonate and maps its ArtResult. startGeneration picks a task by
 * specification type and stores the launched Job in generationJob, which regenerate and
 * updateImage replace.
 */
package com.valrebex.home.screens.home.viewmodel

import app.compose.ApplovinManager
import app.compose.ConsentManager
import app.compose.FacebookNetworkManager
import analytics.AnalyticsTracker
import android.app.Application
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import subscription.SubscriptionState
import app.model.ImagesCollection
import app.model.Model
import app.model.PremiumFeatures
import app.model.Style
import com.bumptech.glide.e_2
import com.facebook.appevents.h_2
import comparators.SortComparator
import connectivity.ConnectivityChecker
import app.ui.dialogs.DialogSingletonA
import app.ui.dialogs.DialogSingletonF
import app.analytics2.AnalyticsEvent2
import app.analytics2.SettingsChangeEvent
import flowconfig.FlowSharing
import app.dratania.NegativeDrataNiaModel
import app.download.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.GenerationStage
import app.download.DownloadSource
import models.GetTTIModelsWithLimitGeneration
import app.flow2.NetworkUseCase
import persistence.PersistenceUseCase
import app.settings2.AppPrefsTask
import app.settings.AppPreferences
import app.home.actions.HandleEventContinuation
import kotlin.random.Random
import kotlin.random.nextLong
import app.prompts.RandomPromptsConfig
import app.featureconfig.RemixInspirationFetcher
import app.featureconfig.RemoteConfigStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import result.ArtCanceled
import result.ArtError
import result.ArtResult
import result.ArtSuccess
import result.ArtUnavailable
import result.EventIdle
import resultscreen.NegativePromptList
import resultscreen.ResultScreenConfig
import app.result.screen.ResultDefaults
import app.result.screen.FenbeTixSpecification
import app.result.screen.TextGenerationSpecification
import seed.SeedRanges
import app.home.components.AdvanceSettingsFlags
import settings.AdvanceSettingsVisibility
import app.home.components.ItemPosition
import app.home.actions.GalleryFolderBottomSheetState
import app.home.actions.HomeEvent
import shared.ImageRemixTask
import shared.ImageToImageTask
import shared.InPaintingTask
import app.home.actions.ItemSelectionTask
import shared.RefineImageTask
import app.home.actions.SharedUiState
import app.home.actions.copy
import app.home.actions.applyBannedWords
import app.home.actions.applyRandomPromptJob
import app.home.actions.CreateFolderFromAllAction
import app.home.actions.ResetResolutionToggleAction
import app.home.actions.SelectItemAction
import app.home.actions.CreateFolderFromListAction
import app.home.actions.HideCaptionsEvent
import app.home.actions.ShowCaptionsEvent
import app.home.actions.ClearSelectionEvent
import app.home.actions.ItemsUpdateContinuation
import app.home.actions.CaptionMergeContinuation
import app.home.actions.ReloadCollectionContinuation
import app.home.actions.UpdateConfigStateContinuation
import app.home.actions.RefreshStateAction
import app.home.actions.refreshStateJob
import app.home.actions.updateStateAtomically
import app.home.actions.PremiumFeaturesTask
import app.home.actions.ActionDispatchContinuation
import app.dratania.DrataNiaModel
import c6.StyleStatus
import kotlinx.coroutines.CoroutineScope
import shared.TextToImageTask
import sorting.SortKeySelector
import v3.ResultSpecification
import app.pribevex.PromptGeneratorUiModel
import app.pribevex.DrataNiaUiModel
import app.pribevex.CyvoNorState
import usecase.CheckProfanityUseCase
import usecase.DetectLanguageUseCase
import usecase.GetBannedWords
import usecase.GetImageRemix
import usecase.GetPreGeneratedImages
import usecase.ImageDataUseCase
import java.io.File

class SharedViewModel(
    @JvmField val application: Application,
    @JvmField val subscriptionState: SubscriptionState,
    @JvmField val googleManager: ConsentManager,
    @JvmField val applovinManager: ApplovinManager,
    @JvmField val facebookNetworkManager: FacebookNetworkManager,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val networkUseCase: NetworkUseCase,
    @JvmField val persistenceUseCase: PersistenceUseCase,
    @JvmField val remoteConfigUseCase: RemoteConfigStore,
    @JvmField val detectLanguageUseCase: DetectLanguageUseCase,
    @JvmField val checkProfanityUseCase: CheckProfanityUseCase,
    @JvmField val getDrasaRiaInspirationsUseCase: RemixInspirationFetcher,
    @JvmField val imageSaver: DownloadManager,
    @JvmField val getDrasaRia: GetImageRemix,
    @JvmField val getPreGeneratedImages: GetPreGeneratedImages,
    @JvmField val imageDataUseCase: ImageDataUseCase,
    @JvmField val getBannedWords: GetBannedWords,
    @JvmField val getTTIModelsWithLimitGeneration: GetTTIModelsWithLimitGeneration,
    @JvmField val appPrefs: AppPrefsTask,
) : ViewModel() {

    @JvmField val promptGeneratorState: MutableState<PromptGeneratorUiModel> = mutableStateOf(PromptGeneratorUiModel())
    @JvmField val drataNiaState: MutableState<DrataNiaUiModel> = mutableStateOf(DrataNiaUiModel(emptyList<Any>()))
    @JvmField val tagsSheetStateFlow: MutableStateFlow<CyvoNorState> = MutableStateFlow(CyvoNorState())
    /**
     * stateIn starts from the mutable flow's current value and shares it according to
     * FlowSharing.started, so readers only see it; writes go through tagsSheetStateFlow, as
     * toggleCyvoNor does.
     */
    val tagsSheetState: StateFlow<CyvoNorState> =
        tagsSheetStateFlow.stateIn(viewModelScope, FlowSharing.started, tagsSheetStateFlow.value)

    /**
     * Starts with an empty path and three false flags; openGallery replaces it with the second
     * flag true and the camera permission in the fourth slot.
     */
    val galleryFolderStateFlow: MutableStateFlow<GalleryFolderBottomSheetState> =
        MutableStateFlow(GalleryFolderBottomSheetState("", false, false, false))
    val galleryFolderState: StateFlow<GalleryFolderBottomSheetState> =
        galleryFolderStateFlow.stateIn(viewModelScope, FlowSharing.started, galleryFolderStateFlow.value)

    @JvmField val resultScreenConfigFlow: MutableStateFlow<ResultScreenConfig> =
        MutableStateFlow(ResultScreenConfig())
    /**
     * This is the same object as resultScreenConfigFlow, typed read-only; playResultAnimation,
     * regenerate and toggleNegativePrompt write through the mutable reference.
     */
    @JvmField val resultScreenConfig: StateFlow<ResultScreenConfig> = resultScreenConfigFlow

    /**
     * Positional initial state: progress starts as (false, "CAPTIONS_GENERATING"), which lets the
     * first generate call pass its guard, and the save type is DownloadSource.JPG until the
     * preference flow in the second init block emits.
     */
    @JvmField val uiStateFlow: MutableStateFlow<SharedUiState> = MutableStateFlow(
        SharedUiState(
            Pair(false, "CAPTIONS_GENERATING"), GenerationStage.INITIAL, "", emptyList<Any>(), "", 0, 9.0f,
            emptyList<Any>(), 30.0f, 70.0f, null, false, false, false, false, true,
            null, null, null, null, 0, null, null, null, ArrayList<Any>(), ArrayList<Any>(), 0, false, true,
            ArrayList<Any>(), 0, null, DownloadSource.JPG, RandomPromptsConfig(emptyList()), ArrayList<Any>(),
            null, true, emptyList<Any>(), false, false, emptyList<Any>(), false, false, false, false, false, false,
            PremiumFeatures(), DialogSingletonF.INSTANCE, false, false,
            "Text_To_Image"
        )
    )
    @JvmField val uiState: StateFlow<SharedUiState> = uiStateFlow

    /**
     * setPromptTags swaps in a whole new list, not editing this one, so code that kept a reference
     * to the old list does not see later tags.
     */
    var promptTags: SnapshotStateList<String> = SnapshotStateList()

    /** Placement tag of the rewarded ad behind the result screen's next job; ResultEventHandler writes it. */
    @JvmField var rewardPlacement: String = ""
    /**
     * setExtraTags replaces this list the same way setPromptTags replaces promptTags.
     */
    var extraTags: SnapshotStateList<String> = SnapshotStateList()
    /**
     * Holds one ImagesCollection per result collection, indexed by ItemPosition.collectionIndex in
     * updateImage and selectImage; regenerate clears it.
     */
    @JvmField val images: SnapshotStateList<ImagesCollection> = SnapshotStateList()

    /**
     * With no replay or buffer, an event emitted while nothing collects events is dropped, and
     * emit suspends until current collectors take it.
     */
    @JvmField val eventFlow: MutableSharedFlow<HomeEvent> = MutableSharedFlow()
    @JvmField val events: SharedFlow<HomeEvent> = eventFlow.asSharedFlow()

    /**
     * Starts as a bare Job so regenerate can call cancel before any generation has run;
     * startGeneration and updateImage overwrite it with their launched job.
     */
    var generationJob: Job = Job()
    @JvmField val secondaryTagsSheetStateFlow: MutableStateFlow<CyvoNorState> = MutableStateFlow(CyvoNorState())
    val secondaryTagsSheetState: StateFlow<CyvoNorState> =
        secondaryTagsSheetStateFlow.stateIn(viewModelScope, FlowSharing.started, secondaryTagsSheetStateFlow.value)

    /**
     * Assigned in the first init block; advanceSettings points at the same MutableState instance,
     * so writing either one changes both.
     */
    @JvmField val advanceSettingsState: MutableState<AdvanceSettingsFlags>
    val advanceSettings: MutableState<AdvanceSettingsFlags>

    init {
        // Which advanced text-to-image settings are shown comes from stored flags
        val readFlag = persistenceUseCase.readFlag
        // Each `!!` throws NullPointerException during construction if its flag reads back null,
        // so the view model cannot be built unless all six flags are present.
        val showNegativePrompt = readFlag("text to image", "ttm negative prompt")!!
        val showAspectRatio = readFlag("text to image", "ttm aspect ratio")!!
        val showSeed = readFlag("text to image", "ttm seed")!!
        val showCfg = readFlag("text to image", "ttm cfg")!!
        val showSteps = readFlag("text to image", "ttm stesp")!!
        val showHd = readFlag("text to image", "ttm hd")!!
        // The constructor's slot order is negative prompt, aspect ratio, seed, a fixed false, cfg,
        // hd, steps, which differs from the order of the reads above.
        val visibility = AdvanceSettingsVisibility(
            showNegativePrompt, showAspectRatio, showSeed, false, showCfg, showHd, showSteps
        )
        advanceSettingsState = mutableStateOf(AdvanceSettingsFlags(false, false, visibility))
        advanceSettings = advanceSettingsState
    }

    var imagePositions: SnapshotStateList<ItemPosition> =
        mutableStateListOf()
    /**
     * A plain var, not snapshot state, so Compose does not recompose when it changes.
     */
    var currentPrompt: String = ""

    val pendingSelection: MutableState<ItemSelectionTask?> = mutableStateOf(null)

    /** The example images of the text-to-image home and the inspirations of the remix home. */
    @JvmField val inspirations: SnapshotStateList<Any> = mutableStateListOf()
    @JvmField val remixInspirations: SnapshotStateList<Any> = mutableStateListOf()
    /**
     * Starts optimistically true; the second init block overwrites it from ConnectivityChecker on
     * the IO dispatcher.
     */
    @JvmField val isOnline: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Each launch is independent, and no order between their results is guaranteed; several of
     * them write uiStateFlow, and only updates done through MutableStateFlow.update are applied
     * atomically against each other.
     */
    init {
        viewModelScope.launch { googleManager.initializeAds() }
        // The snapshot write happens on an IO thread; Compose readers pick it up on their next
        // snapshot.
        viewModelScope.launch(Dispatchers.IO) { isOnline.value = ConnectivityChecker.isConnected(application) }
        viewModelScope.launch { applyRandomPromptJob(this@SharedViewModel) }
        viewModelScope.launch { remixInspirations.addAll(getDrasaRiaInspirationsUseCase()) }
        // (PrepareImageSaverTask: the DI builds the DownloadManager with its context already)
        viewModelScope.launch { inspirations.addAll(getPreGeneratedImages()) }
        // The continuation object is cast to the suspend lambda type that launch expects, with
        // null as its initial completion; the same pattern is used for the other action objects
        // below.
        viewModelScope.launch(block = UpdateConfigStateContinuation(this, null) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch { applyBannedWords(this@SharedViewModel) }
        // update with copy changes only aspectRatioList, so other coroutines' concurrent changes
        // to uiStateFlow are kept rather than overwritten.
        viewModelScope.launch { remoteConfigUseCase.getAspectRatios().let { ratios -> uiStateFlow.update { it.copy(aspectRatioList = ratios) } } }
        viewModelScope.launch(block = RefreshStateAction(this, null) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch { refreshStateJob(this@SharedViewModel) }
        viewModelScope.launch { updateStateAtomically(this@SharedViewModel) }
        viewModelScope.launch { PremiumFeaturesTask(this@SharedViewModel).run() }
        // These three observers keep running until viewModelScope is cancelled, as long as their
        // source flows do not complete.
        viewModelScope.launch { observeSavedData() }
        viewModelScope.launch { observeDrasaRia() }
        viewModelScope.launch { observeTtiModels() }
        // The file type picked in the image settings ("Save Image Type") becomes currentSaveFileType.
        viewModelScope.launch {
            (appPrefs.repo.e as AppPreferences).createSaveImageType.map { extension -> DownloadSource.entries.first { it.extension == extension } }
                .collectLatest(HandleEventContinuation(this@SharedViewModel, null) as suspend (DownloadSource) -> Unit)
        }
    }

    /**
     * collectLatest cancels a still-running handler when a newer list arrives, so only the latest
     * saved data is fully applied.
     */
    suspend fun observeSavedData() {
        persistenceUseCase.getSavedData().collectLatest(ItemsUpdateContinuation(this, null) as suspend (List<DrataNiaModel>) -> Unit)
    }

    /**
     * As with saved data, a new StyleStatus list cancels the handling of the previous one.
     */
    suspend fun observeDrasaRia() {
        getDrasaRia().collectLatest(CaptionMergeContinuation(this, null) as suspend (List<StyleStatus>) -> Unit)
    }

    /**
     * Each new model list cancels the ReloadCollectionContinuation run for the previous list.
     */
    suspend fun observeTtiModels() {
        getTTIModelsWithLimitGeneration().collectLatest(ReloadCollectionContinuation(this, null) as suspend (List<Model>) -> Unit)
    }

    /**
     * Finds the first model whose id equals the remote-config long "text_to_image_default_model"
     * converted to Int; for example, a config value of 5 picks the model with id 5, and if no id
     * matches, null reaches selectModel, which ignores it.
     */
    fun selectDefaultModel() {
        selectModel(uiState.value.modelsList.firstOrNull {
            (it as Model).id == FirebaseRemoteConfig.getInstance().getLong("text_to_image_default_model").toInt()
        } as Model?)
    }

    /**
     * The animation flag is on for 1200 ms, then off, and 300 ms later animationIndex resets to 0,
     * so one call takes about 1.5 s; generate runs it in its own coroutine so the wait does not
     * hold up generation.
     */
    suspend fun playResultAnimation() {
        resultScreenConfigFlow.update { it.copy(isAnimating = true) }
        delay(1200L)
        resultScreenConfigFlow.update { it.copy(isAnimating = false) }
        delay(300L)
        resultScreenConfigFlow.update { it.copy(animationIndex = 0) }
    }

    /**
     * Sorts a copy of stylesList and hands the sorted mutable list to h_2.setStylesList; uiState's
     * current list object is not reordered.
     */
    fun sortStyles() {
        h_2.setStylesList(
            this,
            uiState.value.stylesList.sortedWith(SortComparator(SortComparator(SortKeySelector(11), 1), 2)).toMutableList()
        )
    }

    /**
     * The new state is built from the value read here and replaces whatever uiStateFlow holds at
     * write time.
     */
    fun toggleDiscardUnclipImageBottomSheet() {
        updateUiState(uiState.value.copy(showDiscardUnclipImageBottomSheet = !uiState.value.showDiscardUnclipImageBottomSheet))
    }

    /**
     * When changed is true the status argument is ignored and the discard sheet toggles; only when
     * changed is false does status become showHighResDisclaimer.
     */
    fun setHighResDisclaimer(status: Boolean, changed: Boolean) {
        if (changed) {
            toggleDiscardUnclipImageBottomSheet()
        } else {
            updateUiState(uiState.value.copy(showHighResDisclaimer = status))
        }
    }

    /**
     * The flag is read back after the update, so styles are sorted only when the sheet has just
     * opened, not when it closes.
     */
    fun toggleStyleBottomSheet() {
        updateUiState(uiState.value.copy(isStyleBottomSheetVisible = !uiState.value.isStyleBottomSheetVisible))
        if (uiState.value.isStyleBottomSheetVisible) {
            sortStyles()
        }
    }

    fun selectStyle(style: Style) {
        viewModelScope.launch { h_2.setSelectedStyleId(this@SharedViewModel, style.incrementalId) }
    }

    /**
     * Passing included = false skips the language and profanity checks, the caption events and the
     * animation, and only sets progress and error before running navigateToDonate.
     */
    suspend fun generate(
        pollingStatus: Boolean = true,
        statusCode: Int = 0,
        retryDone: Boolean = true,
        included: Boolean = true,
        navigateToDonate: suspend () -> ArtResult,
        showPremiumDialogue: suspend (Any?) -> Unit
    ) {
        // While the first element of progress is true, a second call returns at once; this method
        // sets it to true before awaiting navigateToDonate.
        if (uiState.value.progress.first == true) {
            return
        }
        if (included) {
            // The prompt comes from e_2.generationPrompt and is built twice, once for each check.
            val language = detectLanguageUseCase(e_2.generationPrompt(this, pollingStatus, statusCode))
            val isProfane = checkProfanityUseCase(e_2.generationPrompt(this, pollingStatus, statusCode))
            // The error flag is set only for a profane prompt detected as "en", but any profane
            // prompt stops here, so for example a profane prompt detected as "de" returns with the
            // flag false.
            h_2.setPromptError(this, language == "en" && isProfane)
            // A prompt flagged as profane is not generated
            if (isProfane) {
                return
            }
            // HideCaptionsEvent goes out only for non-premium users and only when retryDone is
            // true.
            if (!subscriptionState.isPremium() && retryDone) {
                eventFlow.emit(HideCaptionsEvent.INSTANCE)
            }
            // Progress is set before any event is emitted, so the guard above already rejects
            // repeated calls while this one waits on its collectors.
            h_2.setProgress(this, Pair(true, "CAPTIONS_GENERATING"))
            h_2.setError(this, GenerationStage.INITIAL)
            eventFlow.emit(ShowCaptionsEvent.INSTANCE)
            eventFlow.emit(ClearSelectionEvent.INSTANCE)
            viewModelScope.launch { playResultAnimation() }
        } else {
            h_2.setProgress(this, Pair(true, "CAPTIONS_GENERATING"))
            h_2.setError(this, GenerationStage.INITIAL)
        }
        // Error and unavailable results clear progress and show DialogSingletonA, and canceled
        // only clears progress; ArtSuccess and EventIdle leave progress true here, so later
        // generate calls return early until other code clears it.
        when (val result = navigateToDonate()) {
            is ArtSuccess -> showPremiumDialogue(result.data)
            is ArtError -> withContext(Dispatchers.Main) { h_2.setProgress(this@SharedViewModel, Pair(false, "CAPTIONS_GENERATING")); h_2.setShowErrorDialog(this@SharedViewModel, DialogSingletonA.INSTANCE) }
            is ArtUnavailable -> withContext(Dispatchers.Main) { h_2.setProgress(this@SharedViewModel, Pair(false, "CAPTIONS_GENERATING")); h_2.setShowErrorDialog(this@SharedViewModel, DialogSingletonA.INSTANCE) }
            is ArtCanceled -> withContext(Dispatchers.Main) { h_2.setProgress(this@SharedViewModel, Pair(false, "CAPTIONS_GENERATING")) }
            EventIdle -> Unit
        }
    }

    /**
     * The analytics event carries the "HOME" screen and the new value, and is sent before the
     * value is handed to h_2.setBeldeRex.
     */
    fun changeAutoApply(autoApply: Boolean) {
        val event = SettingsChangeEvent(2, "HOME", autoApply)
        analytics.track(event)
        h_2.setBeldeRex(this, autoApply)
    }

    /**
     * The previous value is discarded, not merged, so callers must pass a complete state.
     */
    fun updateUiState(new: SharedUiState) {
        uiStateFlow.update { new }
    }

    /**
     * toMutableStateList copies the argument, so later changes to the caller's list do not reach
     * extraTags.
     */
    fun setExtraTags(tag: List<String>) {
        extraTags = tag.toMutableStateList()
        h_2.setNegativeTagsList(this, extraTags)
    }

    /**
     * Returns the Job so a caller can join it and know the prompt and tags have both been set.
     */
    fun submitPrompt(prompt: String, tags: List<String>): Job {
        return viewModelScope.launch { h_2.setPrompt(this@SharedViewModel, prompt); setPromptTags(tags) }
    }

    fun setPromptTags(tag: List<String>) {
        promptTags = tag.toMutableStateList()
        h_2.setTagsList(this, promptTags)
    }

    fun toggleSecondaryCyvoNor() {
        // The new isOpen is taken from the flow's value read outside the lambda, then inverted.
        secondaryTagsSheetStateFlow.update { CyvoNorState.copy(it, !secondaryTagsSheetStateFlow.value.isOpen, null, 2) }
    }

    fun toggleSeedFixed() {
        updateUiState(uiState.value.copy(isSeedFixed = !uiState.value.isSeedFixed))
    }

    fun toggleHomeScreenLayout() {
        // Flips showModelsBottomSheet in the shared state.
        updateUiState(uiState.value.copy(showModelsBottomSheet = !uiState.value.showModelsBottomSheet))
    }

    fun toggleCyvoNor() {
        tagsSheetStateFlow.update { CyvoNorState.copy(it, !tagsSheetStateFlow.value.isOpen, null, 2) }
    }

    /**
     * Offline, only the error dialog is shown and the current job and images stay as they are.
     * Online, the running job is cancelled first, progress and the selected index reset, images
     * cleared, and generation restarts with fixed arguments true, 0, true.
     */
    fun regenerate(resultScreenSpecification: ResultSpecification) {
        if (ConnectivityChecker.isConnected(application)) {
            generationJob.cancel()
            h_2.setProgress(this, Pair(false, "CAPTIONS_GENERATING"))
            h_2.setSelectedCollectionIndex(this, 0)
            viewModelScope.launch { resultScreenConfigFlow.update { it.copy(animationIndex = 0) } }
            images.clear()
            startGeneration(resultScreenSpecification, true, 0, true)
        } else {
            h_2.setShowErrorDialog(this, DialogSingletonA.INSTANCE)
        }
    }

    /**
     * A specification of none of the three handled types only changes the seed here and leaves
     * generationJob as it was.
     */
    fun startGeneration(
        resultSpecification: ResultSpecification,
        isUserLoggedIn: Boolean,
        navigateWithReason: Int,
        isPaidUser: Boolean
    ) {
        // A new random seed is drawn unless a custom seed is set
        if (!uiState.value.isSeedFixed || uiState.value.seed == null) {
            // Draws from SeedRanges.DEFAULT. For example, isSeedFixed true with seed 42 keeps 42,
            // but isSeedFixed true with seed null still draws a new seed.
            h_2.setSeed(this, Random.Default.nextLong(SeedRanges.DEFAULT))
        }
        if (resultSpecification is TextGenerationSpecification) {
            // A text specification with an input bitmap runs ImageToImageTask and returns, so
            // TextToImageTask below runs only when no bitmap is set.
            if (uiState.value.unclipImageBitmap != null) {
                generationJob = viewModelScope.launch(
                    Dispatchers.IO,
                    block = ImageToImageTask(navigateWithReason, this, null, isUserLoggedIn, isPaidUser)
                )
                return
            }
            // This is the only generation task launched on Dispatchers.Main; the others run on IO.
            generationJob = viewModelScope.launch(
                Dispatchers.Main,
                block = TextToImageTask(navigateWithReason, this, null, isUserLoggedIn, isPaidUser)
            )
        } else if (resultSpecification is FenbeTixSpecification) {
            generationJob = viewModelScope.launch(
                Dispatchers.IO,
                block = InPaintingTask(navigateWithReason, this, null, isUserLoggedIn, isPaidUser)
            )
        } else if (resultSpecification is ResultDefaults) {
            generationJob = viewModelScope.launch(
                Dispatchers.IO,
                block = ImageRemixTask(navigateWithReason, this, null, isUserLoggedIn, isPaidUser)
            )
        }
    }

    fun updateImage(
        positionedImage: ItemPosition,
        imageName: String?,
        originalStyle: String?,
        haderseScore: Float?
    ) {
        // getOrNull makes an out-of-range collectionIndex a no-op instead of an exception.
        if (images.getOrNull(positionedImage.collectionIndex) != null) {
            // Each null argument falls back to e_2's value for that position, while
            // RefineImageTask still receives the raw imageName as well as the resolved name.
            val name = imageName ?: e_2.imagePromptAt(this, positionedImage)
            val style = originalStyle ?: e_2.styleNameAt(this, positionedImage)
            val score = haderseScore ?: e_2.variationStrengthAt(this, positionedImage)
            // Replacing generationJob means a later regenerate cancels this refine job.
            generationJob = viewModelScope.launch(
                Dispatchers.IO,
                block = RefineImageTask(this, imageName, positionedImage, name, style, score)
            )
        }
    }

    fun loadModels(resultScreenSpecification: ResultSpecification) {
        // Loading is skipped once any models are present; loadStyles below launches the same
        // ActionDispatchContinuation when styles are empty.
        if (uiStateFlow.value.modelsList.isEmpty()) {
            viewModelScope.launch(block = ActionDispatchContinuation(this, resultScreenSpecification, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun loadStyles(resultScreenSpecification: ResultSpecification) {
        if (uiStateFlow.value.stylesList.isEmpty()) {
            viewModelScope.launch(block = ActionDispatchContinuation(this, resultScreenSpecification, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun trackEvent(event: AnalyticsEvent2) {
        analytics.track(event)
    }

    /**
     * Items are matched by prompt text, so every item sharing that text flips; for example, two
     * selected items with the same text both become unselected.
     */
    fun toggleNegativePrompt(prompt: NegativeDrataNiaModel) {
        val toggled = resultScreenConfig.value.prompts.items.map { item ->
            if (prompt.prompt == item.prompt) {
                NegativeDrataNiaModel.copyWithSelected(item, !item.isSelected)
            } else {
                item
            }
        }

        resultScreenConfigFlow.update { config ->
            config.copy(prompts = NegativePromptList(toggled))
        }
    }

    fun openGallery(isCameraPermissionGranted: Boolean) {
        // With existing gallery folders the folder sheet opens; otherwise the sheet is skipped and
        // onImageSourceSelected runs with an empty path.
        if (persistenceUseCase.hasGalleryFolders()) {
            galleryFolderStateFlow.update {
                GalleryFolderBottomSheetState("", true, false, isCameraPermissionGranted)
            }
        } else {
            onImageSourceSelected("", isCameraPermissionGranted)
        }
    }

    fun onImageSourceSelected(imagePath: String, isCameraPermissionGranted: Boolean) {
        // Camera permission alone decides which of the two folder actions runs on the path.
        if (isCameraPermissionGranted) {
            viewModelScope.launch(block = CreateFolderFromAllAction(this, imagePath, null) as suspend CoroutineScope.() -> Unit)
        } else {
            viewModelScope.launch(block = CreateFolderFromListAction(this, imagePath, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun selectImage(selectedImage: ItemPosition) {
        // Unlike updateImage, the index is not checked, so an out-of-range collectionIndex throws
        // IndexOutOfBoundsException at list[index].
        val index = selectedImage.collectionIndex
        h_2.setSelectedCollectionIndex(this, index)
        val list = images
        // Writes a copied collection back into the snapshot list so observers see the new image
        // index.
        list[index] = ImagesCollection.`copy$default`(list[index], selectedImage.imageIndex, 8192.inv())
        viewModelScope.launch { eventFlow.emit(ClearSelectionEvent.INSTANCE) }
    }

    fun selectModel(model: Model?) {
        // A null model is ignored, which is what selectDefaultModel relies on when no id matches.
        if (model != null) {
            viewModelScope.launch(block = ResetResolutionToggleAction(this, model, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun selectScreen(screenType: Int) {
        // The screen type goes to SelectItemAction unchanged, in its own coroutine.
        viewModelScope.launch(block = SelectItemAction(this, screenType, null) as suspend CoroutineScope.() -> Unit)
    }

    fun setPrivacyPolicyDialog(status: Boolean) {
        updateUiState(uiState.value.copy(showPrivacyPolicyDialog = status))
    }

    fun setInputImage(imgPath: String?) {
        if (imgPath != null) {
            // BitmapFactory.decodeFile returns null for an unreadable or undecodable file, and the
            // bitmap is decoded on the calling thread. In that case the path is still stored, but
            // startGeneration sees no bitmap and runs text-to-image.
            h_2.setUnclipImageBitmap(this, BitmapFactory.decodeFile(File(imgPath).absolutePath))
            h_2.setUnclipImagePath(this, imgPath)
        } else {
            h_2.setUnclipImageBitmap(this, null)
            h_2.setUnclipImagePath(this, null)
        }
    }
}
