/*
 * Holds screen state as Compose state holders for settings, dialogs and the UI state, plus
 * snapshot lists of image groups, styles and prompt options, and two event flows for ad visibility
 * and for style or enhancement events. The init block starts separate collectors that keep login
 * status, styles, prompt options and the subscription-driven ad flag in step with their sources.
 * Every UI setter reads the current TextUiState through uiStateValue and writes back a copy with
 * one or two fields changed, so the latest state is the base of each update. Image enhancement
 * runs in enhanceJob, which enhanceImage replaces and startCaptions cancels.
 */
package com.renlalio.presentation.text.shared_viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.platform.p2_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import billing.SubscriptionListener

import dataimpl.AuthProviderImpl
import dataimpl.ImageEnhancerImpl

import domain.AuthProvider
import domain.ImageEnhancer

import errors.ErrorState

import google.GoogleManager

import image.SelectedImage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import model.GroupImagesData
import model.PromptOption
import model.StyleItem

import nk.x_2

import app.settings.AppPreferences

import repository.GalleryRepository
import repository.PromptRepository
import repository.StyleRepository
import repository.UploadRepository

import repositoryimpl.GalleryRepositoryImpl
import repositoryimpl.PromptRepositoryImpl
import repositoryimpl.StyleRepositoryImpl
import repositoryimpl.UploadRepositoryImpl

import result.Resource

import settings.SettingsDialogState
import settings.SettingsState

import state.TextUiState

/**
 * Takes concrete implementations and re-exposes them below under their domain interface types;
 * googleManager, subscriptionListener, application and preferences stay public properties as
 * passed in.
 */
class SharedViewModel(
    val googleManager: GoogleManager,
    val subscriptionListener: SubscriptionListener,
    val application: Application,
    authProvider: AuthProviderImpl,
    imageEnhancer: ImageEnhancerImpl,
    galleryRepository: GalleryRepositoryImpl,
    promptRepository: PromptRepositoryImpl,
    uploadRepository: UploadRepositoryImpl,
    styleRepository: StyleRepositoryImpl,
    val preferences: AppPreferences
) : ViewModel() {

    /**
     * Each Impl parameter is stored under its interface type, so callers of these properties see
     * only the interface members.
     */
    val imageEnhancer: ImageEnhancer = imageEnhancer
    val authProvider: AuthProvider = authProvider
    val styleRepository: StyleRepository = styleRepository
    val uploadRepository: UploadRepository = uploadRepository
    val galleryRepository: GalleryRepository = galleryRepository
    val promptRepository: PromptRepository = promptRepository

    /**
     * Setters always assign a whole new value through .value rather than mutating the old one,
     * which is what lets Compose readers of these holders recompose.
     */
    val settingsState: MutableState<SettingsState> = mutableStateOf(SettingsState())
    val dialogState: MutableState<SettingsDialogState> = mutableStateOf(SettingsDialogState())
    val uiState: MutableState<TextUiState> = mutableStateOf(TextUiState())

    /**
     * A MutableSharedFlow built with no arguments has no replay and no buffer, so an emission
     * while nothing collects adShowEvents is dropped, and one made while collecting suspends until
     * collectors take it.
     */
    private val adShowFlow =
        MutableSharedFlow<Boolean>()
    val adShowEvents = adShowFlow

    /**
     * Starts true and changes only through setAdShow; the subscription collector in init only ever
     * sets it to false.
     */
    var adShown = true
        private set

    val imageGroups = SnapshotStateList<GroupImagesData>()
    val styleSelectionEvents = MutableSharedFlow<SharedEvent>()
    val styleSelectionFlow = styleSelectionEvents
    /**
     * Starts as a plain Job that was never launched, so startCaptions can cancel it before any
     * enhancement has run.
     */
    private var enhanceJob: Job = Job()
    var styles = SnapshotStateList<StyleItem>()
    var options = SnapshotStateList<PromptOption>()
    /**
     * -1 means no style is selected; otherwise it is the index in styles whose item was last
     * marked isSelected.
     */
    var selectedStyleIndex = -1
        private set

    init {
        SnapshotStateList<Any>()
        Uri.EMPTY
    }

    private var currentTitle = ""
    private var errorState: MutableState<ErrorState?> = mutableStateOf(null)
    private var pendingImageState: MutableState<Uri?> = mutableStateOf(null)

    /**
     * Each collector gets its own coroutine because collectLatest suspends until its flow
     * completes; in a single coroutine, a later collector would not start until the earlier flow
     * ended.
     */
    init {
        viewModelScope.launch {
            prepareAuth()
        }

        viewModelScope.launch {
            // Each emission replaces the whole styles list with a new snapshot list rather than
            // updating the old one.
            styleRepository.getStyles().collectLatest {
                styles = it.toMutableStateList()
            }
        }

        viewModelScope.launch {
            promptRepository.getPromptOptions().collectLatest {
                options = it.toMutableStateList()
            }
        }

        viewModelScope.launch {
            preferences.isSubscriptionPurchased().collectLatest {
                // Only a true value acts: a purchase hides ads, while false leaves adShown as it
                // is.
                if (it) {
                    setAdShow(false)
                }
            }
        }
    }

    /**
     * Suspends for as long as the login flow is collected, copying each emitted value into
     * hasUserLoggedIn.
     */
    private suspend fun prepareAuth() {
        authProvider.isUserLoggedIn().collectLatest {
            uiState.value = uiStateValue().copy(hasUserLoggedIn = it)
        }
    }

    /**
     * Cancels whatever job enhanceJob holds and clears the busy Boolean in currentEvent, so the UI
     * stops showing progress.
     */
    fun startCaptions() {
        enhanceJob.cancel()
        uiState.value = uiStateValue().copy(
            currentEvent = false to "CAPTIONS_GENERATING"
        )
    }

    fun setCaptionsFlag(enabled: Boolean) {
        uiState.value = uiStateValue().copy(captionsFlag = enabled)
    }

    fun resetErrorState() {
        uiState.value = uiStateValue().copy(hasError = ErrorState.None)
    }

    fun resetUiState() {
        uiState.value = uiStateValue().copy(isResultVisible = false)
    }

    /**
     * Sets the busy flag and clears any old error before launching. On success it stores the
     * enhanced bitmap on the chosen image or variant and emits ImageEnhanced. On Error or Failure
     * it clears the busy flag and records the matching ErrorState. The new job replaces
     * enhanceJob, so startCaptions cancels this run.
     */
    fun enhanceImage(selectedImage: SelectedImage) {
        uiState.value = uiStateValue().copy(
            currentEvent = true to "CAPTIONS_GENERATING", hasError = ErrorState.None
        )
        enhanceJob = viewModelScope.launch {
            val bitmap = p2_2.M(this@SharedViewModel, selectedImage).bitmap
            val result = imageEnhancer.enhanceImage(bitmap)
            when (result) {
                is Resource.Success -> {
                    // Snapshot lists and Compose state are changed on the main thread.
                    withContext(Dispatchers.Main) {
                        // Keep the current bitmap as the original before replacing it
                        if (!p2_2.K(this@SharedViewModel, selectedImage).isEnhanced) {
                            imageGroups[selectedImage.groupIndex].images[selectedImage.imageIndex] =
                                p2_2.K(this@SharedViewModel, selectedImage)
                                    .copy(
                                        originalBitmap = p2_2.K(this@SharedViewModel, selectedImage)
                                            .bitmap
                                    )
                        }

                        if (selectedImage.variantIndex == -1) imageGroups[selectedImage.groupIndex].images[selectedImage.imageIndex] =
                            p2_2.K(this@SharedViewModel, selectedImage).copy(
                                bitmap = (result.data as Bitmap),
                                isEnhanced = true,
                                isEdited = true
                            )

                        // A variantIndex of -1 selects the image itself; any other value replaces
                        // that entry in the image's variants list, so it must be in range.
                        if (selectedImage.variantIndex == -1) {
                            imageGroups[selectedImage.groupIndex].images[selectedImage.imageIndex] =
                                p2_2.M(this@SharedViewModel, selectedImage).copy(
                                    bitmap = (result.data as Bitmap),
                                    isEnhanced = true,
                                    isEdited = true
                                )
                        } else imageGroups[selectedImage.groupIndex].images[selectedImage.imageIndex].variants[selectedImage.variantIndex] =
                            p2_2.M(this@SharedViewModel, selectedImage).copy(
                                bitmap = (result.data as Bitmap),
                                isEnhanced = true,
                                isEdited = true
                            )

                        uiState.value = uiStateValue().copy(
                            currentEvent = false to "CAPTIONS_GENERATING"
                        )

                        // With no replay, only collectors active at this moment receive the event.
                        styleSelectionEvents.emit(SharedEvent.ImageEnhanced(selectedImage))
                    }
                }

                is Resource.Error -> {
                    // Error and Failure differ only in the ErrorState stored, which lets the UI
                    // tell them apart.
                    withContext(Dispatchers.Main) {
                        uiState.value = uiStateValue().copy(
                            currentEvent = false to "CAPTIONS_GENERATING",
                            hasError = ErrorState.Error
                        )
                    }
                }

                is Resource.Failure -> {
                    withContext(Dispatchers.Main) {
                        uiState.value = uiStateValue().copy(
                            currentEvent = false to "CAPTIONS_GENERATING", hasError = ErrorState.Failure
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    fun generateImage(index: Int, regenerate: Boolean, keepSeed: Boolean) {
        enhanceJob = viewModelScope.launch(Dispatchers.Main) {
        }
    }

    fun settings(): SettingsState = settingsState.value

    fun uiStateValue(): TextUiState = uiState.value

    /**
     * Finds the style whose id matches the option's styleId; if none matches, indexOfFirst gives
     * -1 and selectStyle only clears the old selection. The size from x_2.n, the prompt and the
     * seed then come from the same option, so index must be a valid position in options.
     */
    fun applyPromptOption(index: Int) {
        selectStyle(styles.indexOfFirst { actualStyle -> options[index].styleId == actualStyle.id })

        setSelectedSize(x_2.n(options[index]))

        uiState.value = uiStateValue().copy(
            prompt = options[index].prompt,
            seed = options[index].seed
        )
    }

    /**
     * Unmarks the previous style before marking the new one. For example, with selectedStyleIndex
     * 2, selectStyle(5) unmarks styles[2], marks styles[5] and stores 5, while selectStyle(-1)
     * only unmarks styles[2]. Any index of 0 or more must lie within styles.
     */
    fun selectStyle(index: Int) {
        if (selectedStyleIndex >= 0) {
            styles[selectedStyleIndex] = styles[selectedStyleIndex].copy(isSelected = false)
        }
        selectedStyleIndex = index
        if (index >= 0) {
            styles[index] = styles[index].copy(isSelected = true)
        }
        // Emitting in a new coroutine keeps this function non-suspending for UI callers.
        viewModelScope.launch {
            styleSelectionEvents.emit(SharedEvent.StyleSelected())
        }
    }

    /**
     * Updates adShown at once, while the emission runs in a coroutine because emit can suspend.
     */
    fun setAdShow(adShown: Boolean) {
        this.adShown = adShown
        viewModelScope.launch {
            adShowFlow.emit(adShown)
        }
    }

    fun setSelectedSize(size: Int) {
        uiState.value = uiStateValue().copy(selectedSize = size)
    }

    /**
     * Assigns a copy of the image at groupIndex/imageIndex with isLiked negated, so a liked image
     * becomes unliked and an unliked one becomes liked.
     */
    fun toggleLike(selectedImage: SelectedImage) {
        imageGroups[selectedImage.groupIndex].images[selectedImage.imageIndex] =
            p2_2.K(this, selectedImage).copy(
                isLiked = !p2_2.K(this, selectedImage).isLiked
            )
    }

    fun setScale(scale: Float) {
        uiState.value = uiStateValue().copy(scale = scale)
    }

    fun setNegativePrompt(prompt: String) {
        uiState.value = uiStateValue().copy(negativePrompt = prompt)
    }

    fun setPrompts(prompt: String, negativePrompt: String) {
        uiState.value = uiStateValue().copy(prompt = prompt, negativePrompt = negativePrompt)
    }

    fun setSeed(seed: Long?) {
        uiState.value = uiStateValue().copy(seed = seed)
    }
}
