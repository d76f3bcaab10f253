/*
 * Holds the shared state behind the image generation screens. The main pieces are a large
 * GenerationState flow and the caption, history and seed flows. Compose state covers the remix
 * path and prompt input, and snapshot lists hold tags, generated images and prompt history. The
 * init block starts nine independent coroutines that load reference data and keep observing the
 * prompt history table, ads and text-to-image models, feeding each result back into this state.
 * Most public entry points launch a coroutine and delegate to a suspend helper, so their effects
 * land after the call returns. startGeneration and remixImage store their launched coroutine in
 * generateAndDownloadJob, and cancelGenerationJob cancels that job.
 */
package com.garrinix.presentation.common.screens.shared_view_model

import analytics.Analytics
import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import billing.SubscriptionListener
import com.renlalio.data.local_db.ImagineDatabase
import common.FlowDefaults
import dao.PromptHistoryQuery
import app.model.GeneratedImage
import domain.GenerationModel
import domain.PromptHistoryItem
import domain.TTIModel
import domain.TTIStyleWithPreview
import app.home.actions.HomeEvent
import extensions.getNegativePromptForUpscaler
import extensions.getPrompt
import extensions.getPromptForUpscaler
import extensions.promptStrengthForUpscaler
import flows.PromptHistoryFlow
import generation.GenerationStatus
import generation.ImageFormat
import google.GoogleManager
import image.ImagineGenerationResult
import kotlin.random.Random
import kotlin.random.nextLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import images.ImageSaver
import network.FacebookNetworkManager
import preferences.Preferences
import prompt.PromptModel
import analytics.RemoteConfig
import response.ApiResult
import result.ResultScreenSpecification
import resultspec.RemixSpecification
import resultspec.TextToImageSpecification
import resultspec.VariationSpecification
import seed.SeedConfig
import selection.SelectionList
import state.HistoryFlowState
import state.PromptInputState
import state.RemixPathState
import tracking.EventTracker
import ttimodels.GetTTIModelsWithLimitGeneration
import usecases.AdPlacement
import usecases.Ads
import usecases.CheckProfanityUseCase
import usecases.DetectLanguageUseCase
import usecases.EnhanceImageUseCase
import usecases.Feedback
import usecases.GenerateImageFromPromptUsecase
import usecases.GenerateImageUsingInPaint
import usecases.GenerateImageUsingRemix
import usecases.GenerateImageUsingUnclip
import usecases.GenerateVariationUseCase
import usecases.GetAspectRatiosUseCase
import usecases.GetBannedWords
import usecases.GetHomePageHistoryUseCase
import usecases.GetImageRemixInspirationsUseCase
import usecases.GetImageRemixModels
import usecases.GetImageRemixStylesUseCase
import usecases.GetInspirationsUseCase
import usecases.GetLastUsedPromptUseCase
import usecases.GetRandomSeedUseCase
import usecases.GetRemixModesUseCase
import usecases.GetTextToImageStylesUseCase

/**
 * The constructor receives the services and use cases used by the screens. googleManager and
 * getRandomSeedUseCase are plain parameters, not properties, so they can be read only while the
 * object is being constructed.
 */
class SingleSharedViewModel(
    val subscriptionListener: SubscriptionListener,
    googleManager: GoogleManager,
    val pref: Preferences,
    val adPlacement: AdPlacement,
    val facebookNetworkManager: FacebookNetworkManager,
    val detectLanguageUseCase: DetectLanguageUseCase,
    val checkProfanityUseCase: CheckProfanityUseCase,
    val eventTracker: EventTracker,
    val feedback: Feedback,
    val application: Application,
    val generateImageFromPromptUsecase: GenerateImageFromPromptUsecase,
    val generateImageUsingRemix: GenerateImageUsingRemix,
    val generateImageUsingUnclip: GenerateImageUsingUnclip,
    val generateImageUsingInPaint: GenerateImageUsingInPaint,
    val enhanceImageUseCase: EnhanceImageUseCase,
    val generateVariationUseCase: GenerateVariationUseCase,
    val getRemixModesUseCase: GetRemixModesUseCase,
    val getTextToImageStylesUseCase: GetTextToImageStylesUseCase,
    val getInspirationsUseCase: GetInspirationsUseCase,
    val getDrasaRiaInspirationsUseCase: GetImageRemixInspirationsUseCase,
    val ads: Ads,
    val getAspectRatiosUseCase: GetAspectRatiosUseCase,
    val getDrasaRiaStylesUseCase: GetImageRemixStylesUseCase,
    val imageSaver: ImageSaver,
    val secondaryAdPlacement: AdPlacement,
    val getDrasaRiaModels: GetImageRemixModels,
    val secondaryAds: Ads,
    val getLastUsedPromptUseCase: GetLastUsedPromptUseCase,
    val getHomePageHistoryUseCase: GetHomePageHistoryUseCase,
    val tertiaryAdPlacement: AdPlacement,
    val secondaryLastUsedPromptUseCase: GetLastUsedPromptUseCase,
    val getBannedWords: GetBannedWords,
    val analytics: Analytics,
    val getTTIModelsWithLimitGeneration: GetTTIModelsWithLimitGeneration,
    getRandomSeedUseCase: GetRandomSeedUseCase,
) : ViewModel() {

    // Paths
    val _navigationRemixState = mutableStateOf(RemixPathState())

    // Prompt input state starts with an empty list and is kept as Compose state rather than a
    // flow.
    val _pribeVexState = mutableStateOf(PromptInputState(emptyList()))

    //region Screen History
    val historyFlowState = MutableStateFlow(HistoryFlowState())
    // Read-only StateFlow view of historyFlowState, started by FlowDefaults.sharingStarted and
    // seeded with the current value so collectors get a value immediately.
    val historyState = historyFlowState.stateIn(
        viewModelScope,
        FlowDefaults.sharingStarted,
        historyFlowState.value
    )
    //endregion

    //region Caption
    val _captionState = MutableStateFlow(
        CaptionState(
            selectedCaptionText = "",
            enabledCaption = false,
            captionLoading = false,
            showCaption = false
        )
    )

    // Read-only view of _captionState, built the same way as historyState.
    val captionState = _captionState.stateIn(
        viewModelScope,
        FlowDefaults.sharingStarted,
        _captionState.value
    )
    //endregion

    val _generationState = MutableStateFlow(
        GenerationState(
            Pair(false, "CAPTIONS_GENERATING"), GenerationStatus.DEFAULT, "", emptyList(), "", 0, 9.0f,
            emptyList(), 30.0f, 0.0f, null, false, null, false, false, false, true, null, null, null, null, 0,
            null, null, null, ArrayList(), ArrayList(), 0, false, true, ArrayList(), 0, null, ImageFormat.JPEG,
            SelectionList(emptyList()), ArrayList(), null, true, emptyList(), false, false
        )
    )
    // This is the same MutableStateFlow object as _generationState, so callers can write to it as
    // well. Its initial GenerationState is built from positional arguments, so reordering
    // GenerationState's constructor parameters would silently shift these values into the wrong
    // fields.
    val generationState = _generationState

    // updatePromptTags replaces this list with a new instance, while clearPromptTags empties the
    // current instance in place.
    var promptTags: SnapshotStateList<String> = SnapshotStateList()
    // Handled like promptTags: updateNegativeTags replaces the instance and clearNegativeTags
    // clears it in place.
    var negativeTags: SnapshotStateList<String> = SnapshotStateList()
    // Indexed by ImagineGenerationResult.index in updateSelectedImage and remixImage, so those
    // indices must stay aligned with this list's order.
    val generatedImages = SnapshotStateList<GeneratedImage>()

    // A MutableSharedFlow with no replay or buffer, so emit suspends until every current
    // subscriber has received the event, and events emitted while nobody collects are lost.
    val uiEventSubmitter = MutableSharedFlow<Any>()
    val uiEventCollector = uiEventSubmitter.asSharedFlow()

    // Starts as an unused placeholder Job so cancelGenerationJob can run before any generation.
    // Each generation replaces it, so only the most recently launched job can be cancelled.
    var generateAndDownloadJob: Job = Job()
    // Seed state reuses HistoryFlowState, and setImplicitSeedSmell writes its refreshHistory flag.
    val _seedState = MutableStateFlow(HistoryFlowState())
    val seedStateFlow = _seedState.stateIn(
        viewModelScope,
        FlowDefaults.sharingStarted,
        _seedState.value
    )

    // selectPromptModel indexes this list directly, so callers must pass an index within its
    // bounds.
    var promptModelList = mutableStateListOf<PromptHistoryItem>()
    var promptModelListWithoutLocked = mutableStateListOf<PromptHistoryItem>()
    val promptModelListWithLocked = mutableStateListOf<PromptHistoryItem>()
    var currentPrompt = ""
    val _promptModel = mutableStateOf<PromptModel?>(null)

    // Each loader gets its own coroutine because several of them collect endless flows, and a
    // shared coroutine would stall at the first collector. The order in which they finish is not
    // defined.
    init {
        viewModelScope.launch {
            loadDrataNia()
        }
        viewModelScope.launch {
            loadBannedWords()
        }
        viewModelScope.launch {
            loadTTIModels()
        }
        viewModelScope.launch {
            observeAds()
        }
        viewModelScope.launch {
            loadStyleNames()
        }
        viewModelScope.launch {
            loadAspectRatios()
        }
        viewModelScope.launch {
            loadInspirations()
        }
        viewModelScope.launch {
            loadRemixModes()
        }
        viewModelScope.launch {
            loadSeedState()
        }
    }

    // Observes the prompt history table
    private suspend fun loadDrataNia() {
        // The cast throws ClassCastException if the network manager's database is not an
        // ImagineDatabase.
        val drataNiaDao = (facebookNetworkManager.database as ImagineDatabase).drataNiaDao()
        // The query has zero bind arguments.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM prompthistoryentity", 0)
        // CoroutinesRoom.createFlow with inTransaction false re-runs the query whenever Room
        // invalidates the prompthistoryentity table, so history emissions follow table changes.
        val drataNia = PromptHistoryFlow(
            CoroutinesRoom.createFlow(
                drataNiaDao.database as RoomDatabase,
                false,
                arrayOf("prompthistoryentity"),
                PromptHistoryQuery(1, drataNiaDao, query)
            ),
            3
        )
        // collectLatest cancels an unfinished onDrataNiaLoaded when a newer history arrives. This
        // call suspends for as long as viewModelScope is alive.
        drataNia.collectLatest { history ->
            onDrataNiaLoaded(history)
        }
    }

    private suspend fun observeAds() {
        // secondaryAds is invoked as a function to obtain the ads flow. A newer ads state cancels
        // the handling of the previous one.
        secondaryAds().collectLatest { adsState ->
            onAdsUpdated(adsState)
        }
    }

    private suspend fun loadTTIModels() {
        // Every model emission is stored first, and selectDefaultModel then reads generationState
        // as onTTIModelsLoaded left it. A newer emission cancels both steps for the old one.
        getTTIModelsWithLimitGeneration().collectLatest { models ->
            onTTIModelsLoaded(models)
            selectDefaultModel()
        }
    }

    // Selects the text-to-image model configured as default in remote config
    private fun selectDefaultModel() {
        // The lookup runs over promptForCaption, and the remote config long is narrowed with
        // toInt, which keeps only its low 32 bits. For example, a configured 7 picks the first
        // entry whose id is 7. If nothing matches, the result is null and selectModel does
        // nothing.
        val defaultModel = generationState.value.promptForCaption.firstOrNull {
            it.id == RemoteConfig.getInstance().getLong("text_to_image_default_model").toInt()
        }
        selectModel(defaultModel)
    }

    // selectedImage.index must lie within generatedImages, otherwise the indexed write throws. The
    // list entry is replaced with a copy carrying the new image, and persistence is launched
    // afterwards in a separate coroutine.
    fun updateSelectedImage(selectedImage: ImagineGenerationResult) {
        viewModelScope.launch {
            updateImageSelection(selectedImage)
        }
        val list = generatedImages
        val index = selectedImage.index
        list[index] = list[index].copy(image = selectedImage.image)
        viewModelScope.launch {
            persistGeneratedImages()
        }
    }

    fun selectPromptModel(i: Int) {
        // The prompt history item at i must exist, otherwise indexing throws. The item is matched
        // to a style by id; when no style matches, the model is left unchanged.
        val style = generationState.value.aspectModels.firstOrNull { promptModelList[i].id == it.id }
        if (style != null) {
            updateModel(style.model)
        }
        // indexOfFirst returns -1 when no style name equals the item's model, and that -1 is
        // passed on unchanged to updateModelIndex.
        val modelIndex = generationState.value.styles.indexOfFirst { promptModelList[i].model == it.name }
        updateModelIndex(modelIndex)
        viewModelScope.launch { loadPrompt(i) }
        // Logging depends on isPromptInFocus as it is at this moment, not after the launched
        // loadPrompt finishes.
        logPromptIfNeeded(promptModelList[i].prompt)
    }

    fun selectModel(model: TTIModel?) {
        // A null model is ignored, which lets selectDefaultModel pass a failed lookup straight
        // through.
        if (model != null) {
            viewModelScope.launch {
                updatePromptModel(model)
            }
        }
    }

    // Functions - Setters

    fun updateCount(count: Int) {
        viewModelScope.launch {
            setCount(count)
        }
    }

    fun updateModel(model: Int) {
        viewModelScope.launch {
            setModel(model)
        }
    }

    fun updateAdShown(adShown: Boolean) {
        // Log ad shown event
        mr.b_2.a.e("AdShown")
        mr.a_2.a()
        viewModelScope.launch {
            setAdShown(adShown)
        }
    }

    fun updateModelIndex(i: Int) {
        viewModelScope.launch {
            setModelIndex(i)
        }
    }

    fun onRemixPathChanged(
        remixImageUriString: String,
        maskImageUriString: String,
    ) {
        // Log remix path update event
        mr.b_2.a.e("RemixPathUpdate")
        mr.a_2.a()

        // Launch a coroutine for updating the remix path
        viewModelScope.launch {
            updateRemixPath(remixImageUriString, maskImageUriString)
        }
    }

    fun onPromptTextChanged(promptText: String) {
        viewModelScope.launch {
            updatePromptText(promptText = promptText)
        }
    }

    fun sortStyles() {
        // update applies the transform atomically and retries if another writer changed the state
        // meanwhile. sortedWith is stable, so for entries (2,"b"), (1,"z"), (2,"a") the result is
        // (1,"z"), (2,"a"), (2,"b").
        _generationState.update {
            it.copy(
                aspectModels = it.aspectModels
                    .sortedWith(compareBy<TTIStyleWithPreview> { style -> style.id }.thenBy { style -> style.model })
                    .toMutableList()
            )
        }
    }

    // Functions - Models related
    fun onStyleSelected(style: TTIStyleWithPreview) {
        viewModelScope.launch {
            updateStyle(style)
        }
    }

    // Runs one generation request when none is already loading. With caption set it first
    // validates the prompt, then emits ad and start events, marks loading and runs
    // notifyCaptionDone concurrently; without caption it only marks loading. request is invoked
    // after that, and its result goes to enhance or to one of the error handlers.
    suspend fun generate(
        onlyTranslate: Boolean = true,
        animationIndex: Int = 0,
        onlyAnimate: Boolean = true,
        caption: Boolean = true,
        request: suspend () -> ApiResult,
        enhance: suspend (Any?) -> Unit,
    ) {
        // The early return only reads the loading flag; the flag is set further down, after the
        // language and profanity checks.
        if (generationState.value.generationLoading.first) {
            return
        }

        if (caption) {
            // Both checks build the prompt from onlyTranslate and animationIndex. Only a prompt
            // detected as "en" and also found profane is rejected, so a profane prompt in another
            // language continues.
            val language = detectLanguageUseCase(getPrompt(onlyTranslate, animationIndex))
            val isProfane = checkProfanityUseCase(getPrompt(onlyTranslate, animationIndex))
            // Stop when an English prompt contains banned words
            if (language == "en" && isProfane) {
                _generationState.emit(
                    generationState.value.copy(isPromptInFocus = true)
                )
                return
            }
            _generationState.emit(
                generationState.value.copy(isPromptInFocus = false)
            )

            // The ad event goes out only for unsubscribed users when onlyAnimate is true.
            if (!subscriptionListener.isSubscribed() && onlyAnimate) {
                uiEventSubmitter.emit(AdmobAdBeforeShownEvent)
            }

            _generationState.emit(
                generationState.value.copy(
                    generationLoading = Pair(true, "CAPTIONS_GENERATING"),
                    status = GenerationStatus.DEFAULT
                )
            )

            uiEventSubmitter.emit(GenerationStartedEvent)
            uiEventSubmitter.emit(LoadAudioEvent)

            // notifyCaptionDone runs in its own coroutine, so it does not wait for request below.
            viewModelScope.launch {
                notifyCaptionDone()
            }
        } else {
            _generationState.emit(
                generationState.value.copy(
                    generationLoading = Pair(true, "CAPTIONS_GENERATING"),
                    status = GenerationStatus.DEFAULT
                )
            )
        }

        // Success data goes to enhance on the current context, while each error type is handled on
        // Dispatchers.Main. Idle does nothing here.
        when (val result = request()) {
            is ApiResult.Success -> enhance(result.data)
            is ApiResult.Error -> withContext(Dispatchers.Main) {
                onGenerationError()
            }
            is ApiResult.ConnectionError -> withContext(Dispatchers.Main) {
                onConnectionError()
            }
            is ApiResult.ServerError -> withContext(Dispatchers.Main) {
                onServerError()
            }
            ApiResult.Idle -> Unit
        }
    }

    fun onHomeFlagChanged(homeFlag: Boolean) {
        analytics.logEvent(HomeEvent(2, "HOME", homeFlag))
        viewModelScope.launch {
            setHomeFlag(homeFlag)
        }
    }

    fun onSavePrompt(prompt: String) {
        viewModelScope.launch {
            savePrompt(
                prompt = prompt,
            )
        }
    }

    fun onSavePromptAndHistory(prompt: String) {
        viewModelScope.launch {
            savePromptAndHistory(
                prompt = prompt,
            )
        }
        // Logging is requested right away and does not wait for the launched save.
        logPromptIfNeeded(prompt)
    }

    fun onSeedChanged(seed: Long?) {
        mr.b_2.a.e("UpdateSeed")
        mr.a_2.a()
        viewModelScope.launch {
            updateSeed(seed = seed)
        }
    }

    fun onImplicitSeedChanged(isImplicitSeed: Boolean) {
        viewModelScope.launch {
            updateImplicitSeedState(isImplicitSeed)
        }
    }

    fun updateNegativeTags(tag: List<String>) {
        // toMutableStateList copies the tags into a new snapshot list, and GenerationState then
        // receives that same new instance.
        negativeTags = tag.toMutableStateList()
        _generationState.update {
            it.copy(negativeTags = negativeTags)
        }
    }

    fun updatePromptTags(tag: List<String>) {
        promptTags = tag.toMutableStateList()
        _generationState.update {
            it.copy(promptTags = promptTags)
        }
    }

    fun cancelGenerationJob() {
        // Only the most recent job stored in generateAndDownloadJob is cancelled. cancelGeneration
        // is then launched to update state.
        generateAndDownloadJob.cancel()
        viewModelScope.launch {
            cancelGeneration()
        }
    }

    fun logPromptIfNeeded(prompt: String) {
        if (generationState.value.isPromptInFocus) {
            viewModelScope.launch {
                logPrompt(prompt = prompt)
            }
        }
    }

    fun onRefreshHistory() {
        viewModelScope.launch {
            refreshHistory()
        }
    }

    fun onSavePromptModel(
        promptModel: PromptModel,
    ) {
        // Saving runs on Dispatchers.IO, unlike the other launched setters.
        viewModelScope.launch(Dispatchers.IO) {
            savePromptModel(
                prompt = promptModel,
            )
        }
    }

    fun onResetState() {
        viewModelScope.launch {
            resetState()
        }
    }

    fun startGeneration(
        resultSpecification: ResultScreenSpecification,
        isAspectRatio: Boolean = true,
        index: Int = 0,
        showLoading: Boolean = true,
    ) {
        mr.b_2.a.e("SeedFixation")
        val state = generationState
        val isImplicitSeedSmell = state.value.isImplicitSeedSmell
        mr.a_2.a()
        // Pick a random seed unless a fixed one is in use
        if (!state.value.isImplicitSeedSmell || state.value.seed == null) {
            onSeedChanged(Random.nextLong(SeedConfig.range))
        }
        // For text-to-image, a non-null capModel routes to runCaption on IO and returns early;
        // otherwise runGeneration runs on Main. Remix and variation specifications each run on IO.
        // Any other specification starts nothing.
        when (resultSpecification) {
            is TextToImageSpecification -> {
                if (state.value.capModel != null) {
                    generateAndDownloadJob = viewModelScope.launch(Dispatchers.IO) {
                        runCaption(index, isAspectRatio, showLoading)
                    }
                    return
                }
                generateAndDownloadJob = viewModelScope.launch(Dispatchers.Main) {
                    runGeneration(index, isAspectRatio, showLoading)
                }
            }
            is RemixSpecification -> {
                generateAndDownloadJob = viewModelScope.launch(Dispatchers.IO) {
                    runRemixGeneration(index, isAspectRatio, showLoading)
                }
            }
            is VariationSpecification -> {
                generateAndDownloadJob = viewModelScope.launch(Dispatchers.IO) {
                    runVariation(index, isAspectRatio, showLoading)
                }
            }
        }
    }

    fun remixImage(
        imagineGenerationResult: ImagineGenerationResult,
        prompt: String?,
        negativePrompt: String?,
        strength: Float?
    ) {
        // Check
        if (generatedImages.getOrNull(imagineGenerationResult.index) != null) {
            // Evaluate prompt && prompt strength
            val promptFor = prompt ?: getPromptForUpscaler(imagineGenerationResult)
            // Null arguments fall back to the upscaler defaults derived from the result.
            // originalPrompt still receives the raw prompt, which may be null.
            val negativeProm = negativePrompt ?: getNegativePromptForUpscaler(imagineGenerationResult)
            val promptStrength = strength ?: promptStrengthForUpscaler(imagineGenerationResult)
            generateAndDownloadJob = viewModelScope.launch(Dispatchers.IO) {
                runRemix(
                    originalPrompt = prompt,
                    result = imagineGenerationResult,
                    prompt = promptFor,
                    negativePrompt = negativeProm,
                    promptStrength = promptStrength
                )
            }
        }
    }

    fun loadResultIfEmpty(result: ResultScreenSpecification) {
        // Loading is skipped once promptForCaption already holds entries.
        if (_generationState.value.promptForCaption.isEmpty()) {
            viewModelScope.launch {
                loadResult(result)
            }
        }
    }

    fun currentRemixPathState(): RemixPathState {
        return _navigationRemixState.value
    }

    fun loadResultScreenIfEmpty(resultScreenSpecification: ResultScreenSpecification) {
        // Unlike loadResultIfEmpty, this method checks aspectModels to decide whether loading is
        // needed.
        if (_generationState.value.aspectModels.isEmpty()) {
            viewModelScope.launch {
                loadResultScreen(resultScreenSpecification)
            }
        }
    }

    fun toggleRemixPath() {
        // Despite the method's name, the outcome depends only on the preference and not on the
        // current flags, and exactly one of the two flags ends up true.
        val newState = if (pref.isIpUiEnabled()) {
            currentRemixPathState().copy(remixPathFlag = false, ipUiFlag = true)
        } else {
            currentRemixPathState().copy(remixPathFlag = true, ipUiFlag = false)
        }
        _navigationRemixState.value = newState
    }

    fun setImplicitSeedSmell(isImplicitSeedSmell: Boolean) {
        // Only the refreshHistory field of the seed state is written; everything else is copied
        // unchanged.
        _seedState.update {
            it.copy(refreshHistory = isImplicitSeedSmell)
        }
    }

    fun setViewType(aspect: Boolean) {
        _generationState.update {
            it.copy(
                viewType = aspect
            )
        }
    }

    fun setRefreshHistory(prompt: Boolean) {
        historyFlowState.update {
            it.copy(refreshHistory = prompt)
        }
    }

    fun clearNegativeTags() {
        // The snapshot list is emptied in place, and GenerationState gets a fresh empty list
        // rather than that instance.
        negativeTags.clear()
        _generationState.update {
            it.copy(negativeTags = emptyList())
        }
    }

    fun clearPromptTags() {
        promptTags.clear()
        _generationState.update {
            it.copy(promptTags = emptyList())
        }
    }

    fun resetRemixPath() {
        // Both flags are cleared, and every other RemixPathState field is kept through copy.
        val newState = currentRemixPathState().copy(
            remixPathFlag = false,
            ipUiFlag = false
        )
        _navigationRemixState.value = newState
    }

    fun onCaptionRequested(showCaption: Boolean) {
        // When captions are enabled, the whole caption state is replaced with an enabled,
        // non-loading state with empty text. Otherwise the request goes through
        // toggleCaptionLoading with empty text.
        if (pref.isCaptionEnabled()) {
            _captionState.update {
                CaptionState(
                    selectedCaptionText = "",
                    enabledCaption = true,
                    captionLoading = false,
                    showCaption = showCaption
                )
            }
        } else {
            toggleCaptionLoading("", showCaption)
        }
    }

    fun toggleCaptionLoading(
        caption: String,
        showCaption: Boolean,
    ) {
        // showCaption true routes to showCaptionLoading and false to hideCaptionLoading, each run
        // in a launched coroutine.
        if (showCaption) {
            viewModelScope.launch {
                showCaptionLoading(caption = caption)
            }
        } else {
            viewModelScope.launch {
                hideCaptionLoading(caption = caption)
            }
        }
    }
}
