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
import billing.SubscriptionState
import app.model.ImagesCollection
import app.model.Model
import app.model.PremiumFeatures
import app.model.Style
import com.bumptech.glide.e_2
import com.facebook.appevents.h_2
import comparators.SortComparator
import connectivity.ConnectivityChecker
import dialogs.DialogRequest
import dialogs.DialogType
import app.analytics2.AnalyticsEvent2
import app.analytics2.SettingsChangeEvent
import flowconfig.FlowSharing
import app.dratania.NegativeDrataNiaModel
import images.ImageSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.GenerationStage
import media.ImageFormat
import models.GetTTIModelsWithLimitGeneration
import app.flow2.NetworkUseCase
import persistence.PersistenceUseCase
import app.settings2.AppPrefsTask
import kotlin.random.Random
import kotlin.random.nextInt
import randomprompts.RandomPromptsConfig
import app.featureconfig.RemixInspirationFetcher
import app.featureconfig.RemoteConfigStore
import remoteconfig.RemoteConfigProvider
import result.ArtCanceled
import result.ArtError
import result.ArtResult
import result.ArtSuccess
import result.ArtUnavailable
import result.EventIdle
import resultscreen.NegativePromptList
import resultscreen.ResultScreenConfig
import resultspec.ImageRemixSpecification
import app.result.screen.FenbeTixSpecification
import resultspec.TextToImageSpecification
import seed.SeedRanges
import app.home.components.AdvanceSettingsFlags
import settings.AdvanceSettingsVisibility
import app.home.components.ItemPosition
import shared.CheckNetworkTask
import app.home.actions.GalleryFolderBottomSheetState
import shared.GenerationProgressTask
import shared.GenerationStartedEvent
import app.home.actions.HomeEvent
import shared.ImageRemixCollector
import shared.ImageRemixTask
import shared.ImageToImageTask
import shared.InPaintingTask
import shared.InitApplovinTask
import shared.InitFacebookAdsTask
import shared.InitGoogleAdsTask
import app.home.actions.ItemSelectionTask
import shared.LoadAppPrefsTask
import shared.LoadBannedWordsTask
import shared.LoadImageDataTask
import shared.LoadModelsTask
import shared.LoadPreGeneratedImagesTask
import shared.LoadRemixInspirationsTask
import shared.LoadRemoteConfigTask
import shared.LoadStylesTask
import shared.ObserveImageRemixTask
import shared.ObserveSavedDataTask
import shared.ObserveTtiModelsTask
import shared.OpenCameraTask
import shared.OpenGalleryTask
import shared.PrepareImageSaverTask
import shared.RefineImageTask
import shared.ResetResultTask
import shared.SaveSelectionTask
import shared.SavedDataCollector
import shared.ScrollToResultEvent
import shared.SelectModelTask
import shared.SelectScreenTask
import shared.SelectStyleTask
import app.home.actions.SharedUiState
import shared.ShowCanceledTask
import shared.ShowErrorTask
import shared.ShowInterstitialEvent
import shared.ShowUnavailableTask
import shared.SubmitPromptTask
import shared.TextToImageTask
import shared.TtiModelsCollector
import sorting.SortKeySelector
import spec.ResultSpecification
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
    val application: Application,
    val subscriptionState: SubscriptionState,
    val googleManager: ConsentManager,
    val applovinManager: ApplovinManager,
    val facebookNetworkManager: FacebookNetworkManager,
    val analytics: AnalyticsTracker,
    val networkUseCase: NetworkUseCase,
    val persistenceUseCase: PersistenceUseCase,
    val remoteConfigUseCase: RemoteConfigStore,
    val detectLanguageUseCase: DetectLanguageUseCase,
    val checkProfanityUseCase: CheckProfanityUseCase,
    val getDrasaRiaInspirationsUseCase: RemixInspirationFetcher,
    val imageSaver: ImageSaver,
    val getDrasaRia: GetImageRemix,
    val getPreGeneratedImages: GetPreGeneratedImages,
    val imageDataUseCase: ImageDataUseCase,
    val getBannedWords: GetBannedWords,
    val getTTIModelsWithLimitGeneration: GetTTIModelsWithLimitGeneration,
    val appPrefs: AppPrefsTask,
) : ViewModel() {

    val promptGeneratorState: MutableState<PromptGeneratorUiModel> = mutableStateOf(PromptGeneratorUiModel())
    val drataNiaState: MutableState<DrataNiaUiModel> = mutableStateOf(DrataNiaUiModel(emptyList()))
    val tagsSheetStateFlow: MutableStateFlow<CyvoNorState> = MutableStateFlow(CyvoNorState())
    val tagsSheetState: StateFlow<CyvoNorState> =
        tagsSheetStateFlow.stateIn(viewModelScope, FlowSharing.started, tagsSheetStateFlow.value)

    val galleryFolderStateFlow: MutableStateFlow<GalleryFolderBottomSheetState> =
        MutableStateFlow(GalleryFolderBottomSheetState("", false, false, false))
    val galleryFolderState: StateFlow<GalleryFolderBottomSheetState> =
        galleryFolderStateFlow.stateIn(viewModelScope, FlowSharing.started, galleryFolderStateFlow.value)

    val resultScreenConfigFlow: MutableStateFlow<ResultScreenConfig> =
        MutableStateFlow(ResultScreenConfig())
    /**
     * The mutable flow is exposed here only through the read-only type.
     */
    val resultScreenConfig: StateFlow<ResultScreenConfig> = resultScreenConfigFlow

    val uiStateFlow: MutableStateFlow<SharedUiState> = MutableStateFlow(
        SharedUiState(
            Pair(false, "CAPTIONS_GENERATING"), GenerationStage.INITIAL, "", emptyList(), "", 0, 9.0f,
            emptyList(), 30.0f, 70.0f, null, false, false, false, false, true,
            null, null, null, null, 0, null, null, null, ArrayList(), ArrayList(), 0, false, true,
            ArrayList(), 0, null, ImageFormat.JPEG, RandomPromptsConfig(emptyList()), ArrayList(),
            null, true, emptyList(), false, false, emptyList(), false, false, false, false, false, false,
            PremiumFeatures(), DialogRequest.NONE, false, false,
            "Text_To_Image"
        )
    )
    val uiState: StateFlow<SharedUiState> = uiStateFlow

    var promptTags: SnapshotStateList<TagsModel> = SnapshotStateList()
    var extraTags: SnapshotStateList<TagsModel> = SnapshotStateList()
    val images: SnapshotStateList<ImagesCollection> = SnapshotStateList()

    /**
     * With no replay or buffer, emit waits until every current collector has taken the event.
     */
    val eventFlow: MutableSharedFlow<HomeEvent> = MutableSharedFlow()
    val events: SharedFlow<HomeEvent> = eventFlow.asSharedFlow()

    var generationJob: Job = Job()
    val secondaryTagsSheetStateFlow: MutableStateFlow<CyvoNorState> = MutableStateFlow(CyvoNorState())
    val secondaryTagsSheetState: StateFlow<CyvoNorState> =
        secondaryTagsSheetStateFlow.stateIn(viewModelScope, FlowSharing.started, secondaryTagsSheetStateFlow.value)

    val advanceSettingsState: MutableState<AdvanceSettingsFlags>
    val advanceSettings: MutableState<AdvanceSettingsFlags>

    init {
        // Which advanced text-to-image settings are shown comes from stored flags
        val readFlag = persistenceUseCase.readFlag
        // Each flag must already be stored; a missing one makes !! throw and the view model fails
        // to construct. Keys must match the stored names exactly.
        val showNegativePrompt = readFlag("text to image", "ttm negative prompt")!!
        val showAspectRatio = readFlag("text to image", "ttm aspect ratio")!!
        val showSeed = readFlag("text to image", "ttm seed")!!
        val showCfg = readFlag("text to image", "ttm cfg")!!
        val showSteps = readFlag("text to image", "ttm stesp")!!
        val showHd = readFlag("text to image", "ttm hd")!!
        val visibility = AdvanceSettingsVisibility(
            showNegativePrompt, showAspectRatio, showSeed, false, showCfg, showHd, showSteps, 24
        )
        advanceSettingsState = mutableStateOf(AdvanceSettingsFlags(false, false, visibility))
        // Both properties hold the same MutableState instance, so a write through either one is
        // seen by both.
        advanceSettings = advanceSettingsState
    }

    var imagePositions: SnapshotStateList<ItemPosition> =
        mutableStateListOf()
    var currentPrompt: String = ""

    val pendingSelection: MutableState<ItemSelectionTask?> = mutableStateOf(null)

    init {
        // These tasks are launched together and their order of completion is not fixed. Only the
        // network check runs on IO. The observe tasks keep collecting until the view model is
        // cleared.
        viewModelScope.launch(block = InitGoogleAdsTask(this))
        viewModelScope.launch(block = InitApplovinTask(this))
        viewModelScope.launch(block = InitFacebookAdsTask(this))
        viewModelScope.launch(Dispatchers.IO, block = CheckNetworkTask(this))
        viewModelScope.launch(block = LoadRemoteConfigTask(this))
        viewModelScope.launch(block = LoadRemixInspirationsTask(this))
        viewModelScope.launch(block = PrepareImageSaverTask(this))
        viewModelScope.launch(block = LoadPreGeneratedImagesTask(this))
        viewModelScope.launch(block = LoadImageDataTask(this))
        viewModelScope.launch(block = LoadBannedWordsTask(this))
        viewModelScope.launch(block = LoadAppPrefsTask(this))
        viewModelScope.launch(block = ObserveSavedDataTask(this))
        viewModelScope.launch(block = ObserveImageRemixTask(this))
        viewModelScope.launch(block = ObserveTtiModelsTask(this))
    }

    suspend fun observeSavedData() {
        // collectLatest cancels the collector still running for the previous emission whenever new
        // data arrives.
        persistenceUseCase.getSavedData().collectLatest(SavedDataCollector(this))
    }

    suspend fun observeDrasaRia() {
        getDrasaRia().collectLatest(ImageRemixCollector(this))
    }

    suspend fun observeTtiModels() {
        getTTIModelsWithLimitGeneration().collectLatest(TtiModelsCollector(this))
    }

    fun selectDefaultModel() {
        // The remote value is a Long cut down to Int for the id match. If no model has that id,
        // null is passed and selectModel ignores it.
        selectModel(uiState.value.models.firstOrNull {
            it.id == RemoteConfigProvider.getInstance().getLong("text_to_image_default_model").toInt()
        })
    }

    suspend fun playResultAnimation() {
        // The animation flag stays on for 1200 ms, and the index resets 300 ms after it turns off,
        // 1.5 s after the start.
        resultScreenConfigFlow.update { it.copy(isAnimating = true) }
        delay(1200L)
        resultScreenConfigFlow.update { it.copy(isAnimating = false) }
        delay(300L)
        resultScreenConfigFlow.update { it.copy(animationIndex = 0) }
    }

    fun sortStyles() {
        h_2.t0(
            this,
            uiState.value.styles.sortedWith(SortComparator(SortComparator(SortKeySelector(11), 1), 2)).toMutableList()
        )
    }

    fun toggleDiscardUnclipImageBottomSheet() {
        updateUiState(uiState.value.copy(showDiscardUnclipImageBottomSheet = !uiState.value.showDiscardUnclipImageBottomSheet))
    }

    fun setHighResDisclaimer(status: Boolean, changed: Boolean) {
        // When changed is true, status is ignored and the discard sheet is toggled instead.
        if (changed) {
            toggleDiscardUnclipImageBottomSheet()
        } else {
            updateUiState(uiState.value.copy(showHighResDisclaimer = status))
        }
    }

    fun toggleStyleBottomSheet() {
        updateUiState(uiState.value.copy(isStyleBottomSheetVisible = !uiState.value.isStyleBottomSheetVisible))
        // This reads the state after the toggle, so styles are sorted only when the sheet opens.
        if (uiState.value.isStyleBottomSheetVisible) {
            sortStyles()
        }
    }

    fun selectStyle(style: Style) {
        viewModelScope.launch(block = SelectStyleTask(style, this))
    }

    suspend fun generate(
        pollingStatus: Boolean = true,
        statusCode: Int = 0,
        retryDone: Boolean = true,
        included: Boolean = true,
        navigateToDonate: suspend () -> ArtResult,
        showPremiumDialogue: suspend (Any?) -> Unit
    ) {
        // A generation already in progress makes this call return at once, so two requests never
        // overlap.
        if (uiState.value.captionsGenerating.first) {
            return
        }
        // Only the included path runs the language and profanity checks, the interstitial, the
        // start events and the progress task; the other path just resets the in-progress flag and
        // the stage before asking for the result.
        if (included) {
            val language = detectLanguageUseCase(e_2.v(this, pollingStatus, statusCode))
            val isProfane = checkProfanityUseCase(e_2.v(this, pollingStatus, statusCode))
            // This is true only for an English prompt that is also profane; a profane prompt in
            // another language passes false here but still stops below.
            h_2.i0(this, language == "en" && isProfane)
            // A prompt flagged as profane is not generated
            if (isProfane) {
                return
            }
            // Premium users never see the interstitial, and it is skipped when retryDone is false.
            if (!subscriptionState.isPremium() && retryDone) {
                eventFlow.emit(ShowInterstitialEvent)
            }
            h_2.g0(this, Pair(true, "CAPTIONS_GENERATING"))
            h_2.P(this, GenerationStage.INITIAL)
            // These events go to a shared flow with no replay, so they are lost if no screen is
            // collecting at this moment.
            eventFlow.emit(GenerationStartedEvent)
            eventFlow.emit(ScrollToResultEvent)
            viewModelScope.launch(block = GenerationProgressTask(this))
        } else {
            h_2.g0(this, Pair(true, "CAPTIONS_GENERATING"))
            h_2.P(this, GenerationStage.INITIAL)
        }
        // Success hands its data to showPremiumDialogue; error, unavailable and canceled results
        // are shown on the main thread; EventIdle leaves the state as it is.
        when (val result = navigateToDonate()) {
            is ArtSuccess -> showPremiumDialogue(result.data)
            is ArtError -> withContext(Dispatchers.Main, ShowErrorTask(this))
            is ArtUnavailable -> withContext(Dispatchers.Main, ShowUnavailableTask(this))
            is ArtCanceled -> withContext(Dispatchers.Main, ShowCanceledTask(this))
            EventIdle -> Unit
        }
    }

    fun changeAutoApply(autoApply: Boolean) {
        val event = SettingsChangeEvent(2, "HOME", autoApply)
        // The settings change is tracked before it is applied.
        analytics.track(event)
        h_2.V(this, autoApply)
    }

    /**
     * The given state replaces the current one completely. Callers copy from uiState.value, so two
     * such updates racing can drop one of the changes.
     */
    fun updateUiState(new: SharedUiState) {
        uiStateFlow.update { new }
    }

    fun setExtraTags(tag: List<TagsModel>) {
        // A new list is created on each call, so anyone still holding the old list never sees
        // later tags.
        extraTags = tag.toMutableStateList()
        h_2.X(this, extraTags)
    }

    fun submitPrompt(prompt: String, tags: List<String>): Job {
        // The job is returned so the caller can wait for or cancel the submission.
        return viewModelScope.launch(block = SubmitPromptTask(this, prompt, tags))
    }

    fun setPromptTags(tag: List<TagsModel>) {
        // A new list is created on each call, so anyone still holding the old list never sees
        // later tags.
        promptTags = tag.toMutableStateList()
        h_2.u0(this, promptTags)
    }

    fun toggleSecondaryCyvoNor() {
        secondaryTagsSheetStateFlow.update { it.copy(isOpen = !secondaryTagsSheetStateFlow.value.isOpen) }
    }

    fun toggleSeedFixed() {
        updateUiState(uiState.value.copy(isSeedFixed = !uiState.value.isSeedFixed))
    }

    fun toggleHomeScreenLayout() {
        updateUiState(uiState.value.copy(homeScreenLayout = !uiState.value.homeScreenLayout))
    }

    fun toggleCyvoNor() {
        tagsSheetStateFlow.update { it.copy(isOpen = !tagsSheetStateFlow.value.isOpen) }
    }

    fun regenerate(resultScreenSpecification: ResultSpecification) {
        if (ConnectivityChecker.isConnected(application)) {
            // The running job is cancelled before the images are cleared, so it cannot write into
            // the fresh result. generationJob starts as a plain Job, so this is safe to call
            // before any generation.
            generationJob.cancel()
            h_2.g0(this, Pair(false, "CAPTIONS_GENERATING"))
            h_2.p0(this, 0)
            viewModelScope.launch(block = ResetResultTask(this))
            images.clear()
            // A regeneration always counts as logged in and paid, with reason 0.
            startGeneration(resultScreenSpecification, true, 0, true)
        } else {
            // Without a connection nothing is cancelled or cleared; only the no-connection dialog
            // is requested.
            h_2.R(this, DialogType.NO_CONNECTION)
        }
    }

    fun startGeneration(
        resultSpecification: ResultSpecification,
        isUserLoggedIn: Boolean,
        navigateWithReason: Int,
        isPaidUser: Boolean
    ) {
        // A new random seed is drawn unless a custom seed is set
        if (!uiState.value.isCustomSeed || uiState.value.seed == null) {
            h_2.n0(this, Random.Default.nextInt(SeedRanges.DEFAULT))
        }
        if (resultSpecification is TextToImageSpecification) {
            // A text-to-image request with a source image becomes image-to-image on the IO
            // dispatcher and returns early, so the text-to-image task never starts.
            if (uiState.value.sourceImage != null) {
                generationJob = viewModelScope.launch(
                    Dispatchers.IO,
                    block = ImageToImageTask(navigateWithReason, this, null, isUserLoggedIn, isPaidUser)
                )
                return
            }
            generationJob = viewModelScope.launch(
                Dispatchers.Main,
                block = TextToImageTask(navigateWithReason, this, null, isUserLoggedIn, isPaidUser)
            )
        } else if (resultSpecification is FenbeTixSpecification) {
            generationJob = viewModelScope.launch(
                Dispatchers.IO,
                block = InPaintingTask(navigateWithReason, this, null, isUserLoggedIn, isPaidUser)
            )
        } else if (resultSpecification is ImageRemixSpecification) {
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
        // An index outside the list makes this a no-op. Missing name, style or score values are
        // filled from the current image, yet the refine task still receives the original, possibly
        // null, imageName.
        if (images.getOrNull(positionedImage.index) != null) {
            val name = imageName ?: e_2.I(this, positionedImage)
            val style = originalStyle ?: e_2.J(this, positionedImage)
            val score = haderseScore ?: e_2.K(this, positionedImage)
            // The refine job replaces generationJob, so a later regenerate cancels it too.
            generationJob = viewModelScope.launch(
                Dispatchers.IO,
                block = RefineImageTask(this, imageName, positionedImage, name, style, score)
            )
        }
    }

    fun loadModels(resultScreenSpecification: ResultSpecification) {
        // Models are loaded once; when the list is already filled this does nothing.
        if (uiStateFlow.value.models.isEmpty()) {
            viewModelScope.launch(block = LoadModelsTask(this, resultScreenSpecification))
        }
    }

    fun loadStyles(resultScreenSpecification: ResultSpecification) {
        // Styles are loaded once; when the list is already filled this does nothing.
        if (uiStateFlow.value.styles.isEmpty()) {
            viewModelScope.launch(block = LoadStylesTask(this, resultScreenSpecification))
        }
    }

    fun trackEvent(event: AnalyticsEvent2) {
        analytics.track(event)
    }

    fun toggleNegativePrompt(prompt: NegativeDrataNiaModel) {
        val toggled = resultScreenConfig.value.prompts.items.map { item ->
            if (prompt.text == item.text) {
                item.copy(isSelected = !item.isSelected)
            } else {
                item
            }
        }

        resultScreenConfigFlow.update { config ->
            config.copy(prompts = NegativePromptList(toggled))
        }
    }

    fun openGallery(isCameraPermissionGranted: Boolean) {
        // Without saved gallery folders the sheet is skipped and the source is opened straight
        // away with an empty path.
        if (persistenceUseCase.hasGalleryFolders()) {
            galleryFolderStateFlow.update {
                GalleryFolderBottomSheetState("", true, false, isCameraPermissionGranted)
            }
        } else {
            onImageSourceSelected("", isCameraPermissionGranted)
        }
    }

    fun onImageSourceSelected(imagePath: String, isCameraPermissionGranted: Boolean) {
        // Camera permission decides the source: the camera when granted, otherwise the gallery.
        if (isCameraPermissionGranted) {
            viewModelScope.launch(block = OpenCameraTask(this, imagePath))
        } else {
            viewModelScope.launch(block = OpenGalleryTask(this, imagePath))
        }
    }

    fun selectImage(selectedImage: ItemPosition) {
        val index = selectedImage.index
        h_2.p0(this, index)
        val list = images
        // The index must be inside the image list or this throws. The element is replaced by a
        // copy so the snapshot list reports the change.
        list[index] = list[index].copy(selection = selectedImage.selection)
        viewModelScope.launch(block = SaveSelectionTask(this))
    }

    fun selectModel(model: Model?) {
        if (model != null) {
            viewModelScope.launch(block = SelectModelTask(this, model))
        }
    }

    fun selectScreen(screenType: Int) {
        viewModelScope.launch(block = SelectScreenTask(this, screenType))
    }

    fun setPrivacyPolicyDialog(status: Boolean) {
        updateUiState(uiState.value.copy(showPrivacyPolicyDialog = status))
    }

    fun setInputImage(imgPath: String?) {
        if (imgPath != null) {
            // decodeFile gives null when the file cannot be decoded, so the path can be set while
            // the bitmap stays null.
            h_2.v0(this, BitmapFactory.decodeFile(File(imgPath).absolutePath))
            h_2.w0(this, imgPath)
        } else {
            // A null path clears both the bitmap and the path.
            h_2.v0(this, null)
            h_2.w0(this, null)
        }
    }
}
