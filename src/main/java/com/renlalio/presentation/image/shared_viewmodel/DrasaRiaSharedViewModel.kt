/*
 * Shared view model that holds the Compose state for an image remix screen: a single RemixUiState
 * record, the editable image groups, the style and preset lists, and shared flows for screen
 * events and ad visibility. Most setters replace uiState with a copy of currentUiState() that has
 * one or more fields changed, so observers see a new value on every change. enhanceImage starts a
 * coroutine that sends the selected bitmap to the enhancer, writes the result back into
 * imageGroups and emits an event; cancelEnhance stops that coroutine. applyPreset links a preset
 * to a style by id and then calls selectStyle and setSelectedIndex. getDrataNia suspends for as
 * long as it collects prompt history, so it has to run inside a coroutine that the caller owns.
 */
package com.renlalio.presentation.image.shared_viewmodel

import analytics.Analytics
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.ImageEnhanceRepositoryImpl
import data.PromptHistoryFlow
import data.PromptRepositoryImpl
import data.StyleRepository
import domain.ImageEnhanceRepository
import domain.PromptRepository
import google.GoogleManager
import helpers.findImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ImageGroup
import model.RemixPreset
import model.StyleItem
import preferences.PreferenceManager
import remix.RemixUiState
import resource.Resource
import screen.ScreenState
import selection.SelectedImage
import services.AuthProvider
import services.GalleryRepository
import services.SettingsRepository
import services.UploadRepository
import servicesimpl.AuthProviderImpl
import servicesimpl.GalleryRepositoryImpl
import servicesimpl.SettingsRepositoryImpl
import servicesimpl.UploadRepositoryImpl
import state.PromptHistoryState
import state.RemixImageState
import subscription.SubscriptionListener
import util.selectedIndexOf

/**
 * The constructor takes the concrete implementations but keeps them in fields typed by their
 * interfaces; getDrataNia relies on the prompt repository still being a PromptRepositoryImpl.
 */
class DrasaRiaSharedViewModel(
    imageEnhancer: ImageEnhanceRepositoryImpl,
    subscriptionListener: SubscriptionListener,
    analytics: Analytics,
    googleManager: GoogleManager,
    authProvider: AuthProviderImpl,
    pref: PreferenceManager,
    styleRepository: StyleRepository,
    uploadRepository: UploadRepositoryImpl,
    application: Application,
    promptRepository: PromptRepositoryImpl,
    galleryRepository: GalleryRepositoryImpl,
    settingsRepository: SettingsRepositoryImpl
) : ViewModel() {
    val imageEnhancer: ImageEnhanceRepository
    val subscriptionListener: SubscriptionListener
    val analytics: Analytics
    val googleManager: GoogleManager
    val authProvider: AuthProvider
    val pref: PreferenceManager
    val uploadRepository: UploadRepository
    val application: Application
    val promptRepository: PromptRepository
    val galleryRepository: GalleryRepository
    val settingsRepository: SettingsRepository
    val imageState: MutableState<RemixImageState>
    val drataNiaState: MutableState<PromptHistoryState>
    val uiState: MutableState<RemixUiState>
    /**
     * A value of -1 means no style is selected; selectStyle reads this value to clear the flag on
     * the previously selected style.
     */
    var selectedStyleIndex: Int
    val selectedBitmap: MutableState<Bitmap?>
    /**
     * Neither flow has replay, so a value emitted while nothing is collecting is lost;
     * adShowEvents and events are the same instances as adShowFlow and eventFlow, not separate
     * streams.
     */
    val adShowFlow: MutableSharedFlow<Boolean>
    val adShowEvents: MutableSharedFlow<Boolean>
    var adShowEnabled: Boolean
    var styles: SnapshotStateList<StyleItem>
    var presets: SnapshotStateList<RemixPreset>
    val imageGroups: SnapshotStateList<ImageGroup>
    val eventFlow: MutableSharedFlow<RemixEvent>
    val events: MutableSharedFlow<RemixEvent>
    /**
     * Starts as a standalone Job so that cancelEnhance has a job to cancel even before
     * enhanceImage has ever run.
     */
    var enhanceJob: Job
    var imagePath: String
    var previewImage: MutableState<Any?>
    var comparisonImage: MutableState<Any?>

    init {
        this.imageEnhancer = imageEnhancer
        this.subscriptionListener = subscriptionListener
        this.analytics = analytics
        this.googleManager = googleManager
        this.authProvider = authProvider
        this.pref = pref
        this.uploadRepository = uploadRepository
        this.application = application
        this.promptRepository = promptRepository
        this.galleryRepository = galleryRepository
        this.settingsRepository = settingsRepository
        imageState = mutableStateOf(RemixImageState())
        drataNiaState = mutableStateOf(PromptHistoryState())
        uiState = mutableStateOf(RemixUiState())
        selectedStyleIndex = -1
        selectedBitmap = mutableStateOf<Bitmap?>(null)
        adShowFlow = MutableSharedFlow<Boolean>()
        adShowEvents = adShowFlow
        adShowEnabled = true
        styles = mutableStateListOf<StyleItem>()
        presets = mutableStateListOf<RemixPreset>()
        imageGroups = mutableStateListOf<ImageGroup>()
        eventFlow = MutableSharedFlow<RemixEvent>()
        events = eventFlow
        enhanceJob = Job()
        val uri = Uri.EMPTY
        imagePath = ""
        previewImage = mutableStateOf<Any?>(null)
        comparisonImage = mutableStateOf<Any?>(null)
        viewModelScope.launch { }
        viewModelScope.launch { }
        viewModelScope.launch { }
        viewModelScope.launch { }
    }

    /**
     * uriString is used as a plain file path, not a content URI; an empty string clears the
     * selection, and BitmapFactory yields null when the file can't be decoded.
     */
    fun setSelectedBitmap(uriString: String = "", selectedImage: SelectedImage = SelectedImage()) {
        selectedBitmap.value = if (uriString.isEmpty()) {
            null
        } else {
            BitmapFactory.decodeFile(File(uriString).absolutePath)
        }
    }

    /**
     * Resets only the caption flag to not running; screenState keeps whatever value enhanceImage
     * set.
     */
    fun cancelEnhance() {
        enhanceJob.cancel()
        uiState.value = currentUiState().copy(captionState = Pair(false, "CAPTIONS_GENERATING"))
    }

    fun setAdvancedOptionsVisible(visible: Boolean) {
        uiState.value = currentUiState().copy(showAdvancedOptions = visible)
    }

    fun setLoading() {
        uiState.value = currentUiState().copy(screenState = ScreenState.Loading)
    }

    fun hideDialog() {
        uiState.value = currentUiState().copy(isDialogShown = false)
    }

    /**
     * The caption and Loading state are set before the coroutine starts, so the UI shows progress
     * at once; enhanceJob then points to the new coroutine, which is what cancelEnhance stops.
     */
    fun enhanceImage(selectedImage: SelectedImage) {
        uiState.value = currentUiState().copy(
            captionState = Pair(true, "CAPTIONS_ENHANCING"),
            screenState = ScreenState.Loading
        )
        enhanceJob = viewModelScope.launch {
            // findImage is called again at each step rather than cached, so every copy below
            // starts from the entry as it is now stored in imageGroups.
            val bitmap: Bitmap = findImage(selectedImage).bitmap
            val result = imageEnhancer.enhance(bitmap)
            when (result) {
                is Resource.Success -> withContext(Dispatchers.Main) {
                    // Keep the unenhanced bitmap before it is replaced
                    if (findImage(selectedImage).isOriginal) {
                        imageGroups[selectedImage.groupIndex].images[selectedImage.imageIndex] =
                            findImage(selectedImage).copy(originalBitmap = findImage(selectedImage).bitmap)
                    }
                    // Marking the image as comparable and clearing its loading and error flags
                    // lets the UI show the original and the enhanced versions side by side.
                    imageGroups[selectedImage.groupIndex].images[selectedImage.imageIndex] =
                        findImage(selectedImage).copy(
                            bitmap = result.data,
                            isEnhanced = true,
                            isComparable = true,
                            isLoading = false,
                            hasError = false
                        )
                    // Reassign the group so observers pick up the changed image
                    imageGroups[selectedImage.groupIndex] = imageGroups[selectedImage.groupIndex].copy()
                    uiState.value = currentUiState().copy(captionState = Pair(false, "CAPTIONS_GENERATING"))
                    // Emitted only after the image and the caption state are updated, so
                    // collectors that react to ImageEnhanced see the final data.
                    eventFlow.emit(RemixEvent.ImageEnhanced(selectedImage))
                }
                is Resource.Error -> withContext(Dispatchers.Main) {
                    uiState.value = currentUiState().copy(
                        captionState = Pair(false, "CAPTIONS_GENERATING"),
                        screenState = ScreenState.Error
                    )
                }
                is Resource.Unavailable -> withContext(Dispatchers.Main) {
                    uiState.value = currentUiState().copy(
                        captionState = Pair(false, "CAPTIONS_GENERATING"),
                        screenState = ScreenState.Unavailable
                    )
                }
                else -> {}
            }
        }
    }

    fun currentImageState(): RemixImageState {
        return imageState.value
    }

    /**
     * The cast succeeds because the constructor accepts only PromptRepositoryImpl. collectLatest
     * never returns while the database flow stays open, and each emitted list replaces the history
     * in drataNiaState.
     */
    suspend fun getDrataNia() {
        val flow = (promptRepository as PromptRepositoryImpl).database.promptDao().getPrompts()
        val history = PromptHistoryFlow(flow)
        history.collectLatest { list ->
            val value = drataNiaState.value
            val items = if (list.isEmpty()) emptyList() else list
            drataNiaState.value = value.copy(history = items)
        }
    }

    fun currentUiState(): RemixUiState {
        return uiState.value
    }

    /**
     * Example: with style ids [a, b, c] and a preset whose styleId is b, the loop stops with
     * styleIndex 1; if no id matches, it ends at -1, and selectStyle then clears the selection. An
     * index outside presets throws.
     */
    fun applyPreset(index: Int) {
        uiState.value = currentUiState().copy(prompt = presets[index].prompt, isPromptInvalid = false)
        val iterator = styles.listIterator()
        var styleIndex = 0
        while (true) {
            if (!iterator.hasNext()) {
                styleIndex = -1
                break
            }
            val style = iterator.next()
            if (presets[index].styleId == style.id) {
                break
            }
            styleIndex++
        }
        selectStyle(styleIndex)
        setSelectedIndex(selectedIndexOf(presets[index]))
        uiState.value = currentUiState().copy(seed = presets[index].seed)
    }

    fun selectTab(tab: Int) {
        uiState.value = currentUiState().copy(selectedTab = tab)
    }

    /**
     * Items are replaced by copies instead of being changed in place, so the SnapshotStateList
     * records a write and recomposes. StyleSelected is emitted on every call, even when the index
     * is unchanged.
     */
    fun selectStyle(index: Int) {
        val previousIndex = this.selectedStyleIndex
        if (previousIndex >= 0) {
            styles[previousIndex] = styles[previousIndex].copy(isSelected = false)
        }
        this.selectedStyleIndex = index
        if (index >= 0) {
            styles[index] = styles[index].copy(isSelected = true)
        }
        viewModelScope.launch {
            eventFlow.emit(RemixEvent.StyleSelected())
        }
    }

    /**
     * adShowEnabled changes at once, while the emit runs later on viewModelScope and is lost if
     * nothing is collecting.
     */
    fun setAdShow(show: Boolean) {
        adShowEnabled = show
        viewModelScope.launch {
            adShowFlow.emit(show)
        }
    }

    fun setSelectedIndex(index: Int) {
        uiState.value = currentUiState().copy(selectedIndex = index)
    }

    fun setGuidance(value: Float) {
        uiState.value = currentUiState().copy(guidance = value)
    }

    /**
     * The incoming fraction is stored as a percentage, for example 0.35 is stored as 35.0.
     */
    fun setStrength(value: Float) {
        uiState.value = currentUiState().copy(strength = value * 100.0f)
    }

    fun setNegativePrompt(prompt: String) {
        uiState.value = currentUiState().copy(negativePrompt = prompt)
    }

    /**
     * Setting both prompts also clears isPromptInvalid, as applyPreset does.
     */
    fun setPrompts(prompt: String, negativePrompt: String) {
        uiState.value = currentUiState().copy(
            prompt = prompt,
            negativePrompt = negativePrompt,
            isPromptInvalid = false
        )
    }

    /**
     * A null seed is stored as null.
     */
    fun setSeed(seed: Long?) {
        uiState.value = currentUiState().copy(seed = seed)
    }
}
