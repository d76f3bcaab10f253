/*
 * Holds the post screen's state in several places: a StyleState with the image's style settings
 * and screen flags, an ImageLoadState with a query and its items, a one-shot event stream, and a
 * Compose state with the latest generation result. Screen actions enter through reduce, which
 * sends each UiEvent either to a coroutine or to a direct state update. At creation it copies
 * login status and the loading flag into the two states. It also loads the image and its styles
 * when the saved state names an image, and fills the style list. Refresh reloads items with the
 * query that LoadStyles last stored.
 */
package com.zalvovel.presentation.screens.post

import analytics.AnalyticsManager
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import applovin.AppLovinManager
import com.garrinix.entities.model.ImageGenerationData
import com.google.gson.Gson
import common.UiEvent
import config.ScreenConfig
import core.AnalyticsTracker
import core.PrefsDataStore
import google.GoogleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.StyleConfig
import postui.ClearImage
import postui.GenerateWithStyle
import postui.ImageLoadState
import postui.LoadImage
import postui.LoadStyles
import postui.Refresh
import postui.RegenerateWithStyle
import postui.RequestImage
import postui.ResetState
import postui.ShowImages
import postui.ShowPrompt
import postui.ShowStyles
import postui.StyleState
import postui.Submit
import singular.SingularTracker
import timber.log.Timber
import usecases.AIRepository
import usecases.GenerationUseCase
import usecases.IsUserLoggedInUseCase
import usecases.ItemsUseCase
import usecases.SingularManager
import usecases.StyleUiEventMapper
import usecases.StylesUseCase

class PostViewModel(
    savedStateHandle: SavedStateHandle,
    private val imageRepository: AIRepository,
    private val fetchStyles: ItemsUseCase,
    private val fetchImages: ItemsUseCase,
    private val generateImage: GenerationUseCase,
    private val regenerateImage: GenerationUseCase,
    private val imageStore: AIRepository,
    private val isUserLoggedIn: IsUserLoggedInUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val singularTracker: SingularManager,
    private val application: Application,
    private val screenConfig: ScreenConfig,
    private val styleLoader: StylesUseCase,
    private val styleGenerator: StylesUseCase,
    private val dataStore: PrefsDataStore,
    private val googleManager: GoogleManager,
    private val analytics: AnalyticsManager,
    private val appLovinManager: AppLovinManager,
    singularManager: SingularTracker,
    private val styleUiEventMapper: StyleUiEventMapper,
) : ViewModel() {
    private val uiState = MutableStateFlow(
        StyleState(
            true, false, false, emptyList(), StyleConfig(), false, false, false, false, false, emptyList(),
            1, false, false, false, false, false, "", false, false, false, false, false, false, false
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * With no replay, an emission is lost when no collector is active.
     */
    private val events = MutableSharedFlow<Any>()
    val eventFlow = events.asSharedFlow()

    private val loadState = MutableStateFlow(ImageLoadState("", emptyList(), false))
    val loadStateFlow = loadState.asStateFlow()

    /**
     * Holds the latest result from either generate or regenerate, for Compose to observe; it stays
     * null until the first emission.
     */
    val isGenerating: MutableState<Any?> = mutableStateOf(null)

    private var generationJob: Job? = null
    private var styleJob: Job? = null


    init {
        viewModelScope.launch {
            isUserLoggedIn().collectLatest { loggedIn ->
                uiState.update { it.copy(isLoggedIn = loggedIn) }
            }
        }
        // Copies isLoading into loadState on every StyleState change, so both states report the
        // same loading status.
        viewModelScope.launch {
            uiState.collectLatest { state ->
                loadState.update { it.copy(isLoading = state.isLoading) }
            }
        }

        // Without an "imageId" entry no image or image styles are loaded, and only the login
        // mirroring and the style list below run.
        val imageId = savedStateHandle.get<String>("imageId")
        if (imageId != null) {
            reduce(LoadImage(imageId))
            reduce(LoadStyles(imageId))
        }

        viewModelScope.launch {
            val styles = styleLoader()
            uiState.update { it.copy(styles = styles) }
        }
    }

    /**
     * Looks up a display name in a fresh list from styleGenerator and returns "No Style" when the
     * id is null or matches nothing. For example, id 4 against styles with ids 1, 2 and 3 gives
     * "No Style".
     */
    private suspend fun findStyleName(styleId: Int?): String {
        val styles = styleGenerator()
        Timber.tag("PostViewModel").d("styles =>${styles.size}")
        val style = styleId?.let { id -> styles.firstOrNull { it.id == id } }
        Timber.tag("PostViewModel").d("style =>$style")
        Timber.tag("PostViewModel").d("style order =>${style?.order}")
        return style?.name ?: "No Style"
    }

    fun reduce(intent: UiEvent) {
        when (intent) {
            is RequestImage -> viewModelScope.launch(Dispatchers.IO) {
                imageStore(intent.imageUrl).collectLatest { config ->
                    uiState.update { it.copy(styleConfig = config) }
                }
            }

            is LoadImage -> viewModelScope.launch(Dispatchers.IO) {
                // The style name is resolved before the update, so styleConfig and styleName
                // change together in a single update for each emitted config.
                imageRepository(intent.imageId).collectLatest { config ->
                    val styleName = findStyleName(config.styleId)
                    uiState.update { it.copy(styleConfig = config, styleName = styleName) }
                }
            }

            ClearImage -> viewModelScope.launch(Dispatchers.IO) {
                uiState.update { it.copy(styleConfig = StyleConfig()) }
            }

            is LoadStyles -> {
                // Cancelling the earlier job stops an older query's flow from overwriting items
                // once the new query is stored.
                generationJob?.cancel()
                generationJob = viewModelScope.launch(Dispatchers.IO) {
                    fetchStyles(intent.imageId).collectLatest { items ->
                        loadState.update { it.copy(query = intent.imageId, items = items) }
                    }
                }
            }

            Refresh -> {
                styleJob?.cancel()
                styleJob = viewModelScope.launch(Dispatchers.IO) {
                    // Uses the query stored by the last LoadStyles, or the initial query if
                    // LoadStyles has not run.
                    fetchImages(loadState.value.query).collectLatest { items ->
                        loadState.update { it.copy(items = items) }
                    }
                }
            }

            is GenerateWithStyle -> viewModelScope.launch {
                generateWithStyle(intent.styleId)
            }

            ShowStyles -> viewModelScope.launch(Dispatchers.IO) {
                uiState.update { it.copy(showStyles = true) }
            }

            ShowImages -> viewModelScope.launch(Dispatchers.IO) {
                uiState.update { it.copy(showImages = true) }
            }

            Submit -> {
                // Hands the current style settings on as JSON
                val cfg = uiStateFlow.value.styleConfig
                // Missing values get defaults: a null prompt or negative prompt becomes empty,
                // cfgScale falls back to 9 and steps to 30, and the seed falls back to 0. For
                // example, a config with imageSteps 50 and no cfgScale gives stepSize 50f and
                // cfgScale 9f.
                val data = ImageGenerationData(
                    prompt = cfg.prompt.orEmpty(),
                    negativePrompt = cfg.negative.orEmpty(),
                    cfgScale = cfg.cfgScale?.toFloat() ?: 9f,
                    stepSize = cfg.imageSteps?.toFloat() ?: 30f,
                    styleId = cfg.seed ?: 0L,
                    aspectRatio = null,
                    imageStyle = cfg.styleName.orEmpty(),
                    referenceImages = emptyList(),
                    getStyleId = cfg.imageModel,
                    remixStrength = cfg.imageStrength
                )
                // This runs synchronously in reduce, so the JSON reflects the style settings at
                // the moment Submit is handled.
                val json = Gson().toJson(data)
                screenConfig(json)
            }

            is RegenerateWithStyle -> viewModelScope.launch(Dispatchers.IO) {
                regenerateWithStyle(intent.styleId)
            }

            ResetState -> viewModelScope.launch {
                // Sends the same ResetState object on to eventFlow collectors as a one-shot event.
                events.emit(ResetState)
            }

            // The state is updated at once on the calling thread, with no coroutine launched.
            ShowPrompt -> uiState.update { it.copy(showPrompt = true) }
        }
    }

    /**
     * Clears both visibility flags in one atomic update, so observers never see only one of them
     * hidden.
     */
    fun hideDialogs() {
        uiState.update { it.copy(isDialogVisible = false, isSheetVisible = false) }
    }

    private suspend fun regenerateWithStyle(styleId: Int) {
        val cfg = uiStateFlow.value.styleConfig
        // cfg is read once before collecting, and each emission writes that same snapshot back.
        // Any change to styleConfig made while regeneration runs is replaced by it. A missing
        // style id is passed as 0.
        regenerateImage(styleId.toString(), cfg.styleId ?: 0).collectLatest { result ->
            uiState.update { it.copy(styleConfig = cfg) }
            isGenerating.value = result
        }
    }

    /**
     * Works like regenerateWithStyle but calls generateImage. reduce launches it in viewModelScope
     * with the default dispatcher, not on IO.
     */
    private suspend fun generateWithStyle(styleId: Int) {
        val cfg = uiStateFlow.value.styleConfig
        generateImage(styleId.toString(), cfg.styleId ?: 0).collectLatest { result ->
            uiState.update { it.copy(styleConfig = cfg) }
            isGenerating.value = result
        }
    }
}
