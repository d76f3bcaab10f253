/*
 * Holds the Compose state behind an image styling, captioning and conversion screen, and drives
 * the background work that changes it. Image and mask bitmaps are decoded from file paths,
 * enhancement results are written back into styleItems, and filter and style-group choices are
 * kept in step. File conversions are mapped into StyleUiState. A shared busy Pair in
 * _captionsGeneratingState gates the caption-generation entry points and is set by enhancement
 * too. One-off signals for ads and conversions go out through MutableSharedFlows, and init starts
 * four long-running coroutines in viewModelScope as soon as the object is built.
 */
package com.mirator.texttoimage.ui.shared_viewmodel

import analytics.Analytics
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.Config
import data.ImageConverterImpl
import data.ImageEnhancerImpl
import data.ImageRepositoryImpl
import domain.ImageConverter
import domain.ImageEnhancer
import gallery.repository.ImageRepository
import google.GoogleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import models.FilterItem
import models.ImageItem
import models.StyleGroup
import models.StylePreset
import preferences.PrefManager
import preferences.putLong
import results.ConversionResult
import results.EnhanceResult
import selection.SelectedImage
import state.PromptHistoryState
import state.StyleUiState
import status.CaptionStatus
import styles.StyleIndexes
import subscription.SubscriptionListener
import timber.log.Timber

class SharedViewModel(
    enhancer: ImageEnhancerImpl,
    val subscriptionListener: SubscriptionListener,
    val analytics: Analytics,
    val googleManager: GoogleManager,
    config: Config,
    val pref: PrefManager,
    converter: ImageConverterImpl,
    repository: ImageRepositoryImpl,
) : ViewModel() {
    /**
     * The constructor takes concrete implementations, but they are kept as their interface types,
     * so the rest of the class only relies on the interfaces.
     */
    val enhancer: ImageEnhancer = enhancer
    val converter: ImageConverter = converter
    private val repository: ImageRepository = repository

    fun getStyleUiState() = _styleUiState.value

    private val _styleUiState = mutableStateOf(StyleUiState())

    val drataNiaState = mutableStateOf(PromptHistoryState())

    /**
     * first is the busy flag that callers test before launching work, and second is a label key,
     * switched to "CAPTIONS_ENHANCING" while an enhancement runs.
     */
    private val _captionsGeneratingState = mutableStateOf(Pair(false, "CAPTIONS_GENERATING"))
    val captionsGeneratingState = _captionsGeneratingState

    private val _captionStatusState = mutableStateOf<CaptionStatus>(CaptionStatus.Idle)
    val captionStatusState = _captionStatusState


    /**
     * A MutableSharedFlow with default settings keeps no replay, so an emission made while nothing
     * is collecting is dropped rather than queued.
     */
    private val _adShowEvent = MutableSharedFlow<Boolean>()
    val adShowFlow = _adShowEvent

    private var adShow: Boolean = true

    val styleItems = mutableStateListOf<StyleGroup>()

    private var _selectedStyleName = mutableStateOf("")
    val selectedStyleNameState = _selectedStyleName

    private var _promptText = mutableStateOf("")
    val promptTextState = _promptText

    private val _conversionEvents = MutableSharedFlow<ConversionEvent>()
    val conversionEventsFlow = _conversionEvents

    private val _selectedStyleIndex = mutableStateOf(0)
    val selectedStyleIndexState = _selectedStyleIndex

    /**
     * Starts as a bare Job so it is never null, and each enhance or caption launch overwrites it,
     * so it refers only to the most recent one.
     */
    private var enhanceJob: Job = Job()

    var filterItems = mutableStateListOf<FilterItem>()
    var styleGroups = mutableStateListOf<StylePreset>()

    /**
     * -1 means no filter is marked selected, and selectStyle reads it to clear the previous
     * selection before marking a new one.
     */
    private var selectedFilterIndex = -1

    var imageUri: Uri = Uri.EMPTY
    var imagePath: String = ""

    var originalBitmap = mutableStateOf<Bitmap?>(null)
    var enhancedBitmap = mutableStateOf<Bitmap?>(null)

    val imageBitmapState = mutableStateOf<Bitmap?>(null)

    val maskBitmapState = mutableStateOf<Bitmap?>(null)

    val progress = mutableStateOf(50f)

    var styleId: Long? = null


    init {
        viewModelScope.launch { observeStyles() }
        viewModelScope.launch { observeFilters() }
        viewModelScope.launch { observeSelections() }
        viewModelScope.launch { observePrompt() }
    }


    /**
     * An empty uriString clears the image and returns before the mask branch runs.
     * BitmapFactory.decodeFile returns null when a file cannot be decoded, so a bad path also
     * leaves the state null.
     */
    fun loadImages(
        uriString: String = "",
        maskUriString: String = "",
        selectedImage: SelectedImage = SelectedImage(
            groupIndex = 0,
            itemIndex = 3,
            noOfCaptions = 0
        )
    ) {

        if (uriString.isEmpty()) {
            // Without an image the mask is left as it is
            imageBitmapState.value = null
            return
        } else {
            val bitmap = BitmapFactory.decodeFile(File(uriString).absolutePath)
            imageBitmapState.value = bitmap
        }

        if (maskUriString.isEmpty()) {
            maskBitmapState.value = null
        } else {
            val mask = BitmapFactory.decodeFile(File(maskUriString).absolutePath)
            maskBitmapState.value = mask
        }

    }


    /**
     * Sets the busy flag with the enhancing label and resets the status, then enhances on
     * viewModelScope. Success replaces the chosen item and emits Enhanced, Error ends as Done and
     * Failure ends as Failed, and every one of these three branches clears the busy flag.
     */
    fun enhanceImage(selectedImage: SelectedImage) {
        _captionsGeneratingState.value = Pair(true, "CAPTIONS_ENHANCING")
        _captionStatusState.value = CaptionStatus.Idle
        enhanceJob = viewModelScope.launch {
            val (bitmap, _, _) = loadBitmap(selectedImage)
            when (val result = enhancer.enhanceBitmap(bitmap)) {
                is EnhanceResult.Success -> {
                    withContext(Dispatchers.Main) {
                        loadBitmap(selectedImage)
                        // The item and then its group are replaced as whole elements so the
                        // snapshot list reports the change. An out-of-range groupIndex or
                        // itemIndex throws here.
                        styleItems[selectedImage.groupIndex].imgs[selectedImage.itemIndex] =
                            ImageItem(bitmap = result.bitmap, true, false)
                        styleItems[selectedImage.groupIndex] =
                            StyleGroup.markCaptioned(styleItems[selectedImage.groupIndex])

                        _captionsGeneratingState.value =
                            Pair(false, "CAPTIONS_GENERATING")
                        _conversionEvents.emit(ConversionEvent.Enhanced(selectedImage))
                    }
                }
                is EnhanceResult.Error -> {
                    withContext(Dispatchers.Main) {
                        _captionsGeneratingState.value =
                            Pair(false, "CAPTIONS_GENERATING")
                        _captionStatusState.value = CaptionStatus.Done
                    }
                }
                is EnhanceResult.Failure -> {
                    withContext(Dispatchers.Main) {
                        _captionsGeneratingState.value =
                            Pair(false, "CAPTIONS_GENERATING")
                        _captionStatusState.value = CaptionStatus.Failed
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * refreshStyleGroups is launched before the busy check, so it still runs when this call
     * returns early.
     */
    fun generateCaptions(index: Int, newFlow: Boolean) {
        viewModelScope.launch {
            refreshStyleGroups()
        }
        if (_captionsGeneratingState.value.first) return
        _captionsGeneratingState.value = Pair(true, "CAPTIONS_GENERATING")
        _captionStatusState.value = CaptionStatus.Idle

        // In the new flow the selected index is clamped: -1, the result of an unmatched ratio in
        // selectStyleGroup, falls back to pairs[0]. The other path indexes pairs with the item's
        // aspectRatioIndex unchecked.
        val captionStyle = if (newFlow) {
            getCaptionStyle(StyleIndexes.pairs[_selectedStyleIndex.value.takeIf { it in StyleIndexes.pairs.indices } ?: 0])
        } else {
            getCaptionStyle(StyleIndexes.pairs[styleItems[index].aspectRatioIndex])
        }
        // The caption task runs on Dispatchers.IO, away from the main thread.
        enhanceJob = viewModelScope.launch(Dispatchers.IO) {
            generateCaptionsTask(index = index, newFlow = newFlow, captionStyle = captionStyle)
        }
    }


    /**
     * Same gate as generateCaptions: a second request is ignored while the first pair value is
     * true.
     */
    fun generateCaptionsForImage(currentIndex: Int, newFlow: Boolean) {
        viewModelScope.launch {
            refreshStyleGroups()
        }

        // Prevent multiple caption generation requests at the same time
        if (_captionsGeneratingState.value.first) return

        // Set initial state for caption generation
        _captionsGeneratingState.value = Pair(true, "CAPTIONS_GENERATING")
        _captionStatusState.value = CaptionStatus.Idle


        // Generate captions asynchronously
        enhanceJob = viewModelScope.launch(Dispatchers.IO) {
            generateCaptionsForImageTask(
                currentIndex = currentIndex,
                newFlow = newFlow
            )
        }
    }



    /**
     * Suspends for as long as the prompt flow keeps emitting, so it must be called from a
     * coroutine. collectLatest drops unfinished work for an old list when a new one arrives.
     */
    suspend fun getDrataNia() {
        repository.prompts().collectLatest { prompts ->
            drataNiaState.value = drataNiaState.value.copy(
                historyPrompts = if (prompts.isEmpty()) emptyList() else prompts
            )
        }
    }

    /**
     * Selects the filter whose name matches the group's filterName. If none matches, -1 is passed
     * and selectStyle leaves no filter selected.
     */
    fun selectStyleGroup(index: Int) {
        _selectedStyleName.value = styleGroups[index].name

        val matchingFilterIndex = filterItems.indexOfFirst { filterItem ->
            styleGroups[index].filterName == filterItem.name
        }
        selectStyle(matchingFilterIndex)

        // Aspect ratio is stored as "width:height"
        val code = styleGroups[index].aspectRatio.split(":")
        // "16:9" becomes Pair(16, 9). A value without a colon or with non-numeric parts throws
        // here.
        val pair = Pair(code[0].toInt(), code[1].toInt())


        // indexOf gives -1 when the pair is not in StyleIndexes.pairs, which generateCaptions
        // later clamps to 0.
        _selectedStyleIndex.value = StyleIndexes.pairs.indexOf(pair)
        styleId = styleGroups[index].id
    }



    /**
     * Replaces elements with withSelected copies so that at most one filter is marked selected.
     * FilterChanged is emitted even when the same index is chosen again.
     */
    fun selectStyle(index: Int) {
        if (selectedFilterIndex >= 0) {
            filterItems[selectedFilterIndex] =
                FilterItem.withSelected(filterItems[selectedFilterIndex], false)
        }
        selectedFilterIndex = index
        if (index >= 0) {
            filterItems[index] = FilterItem.withSelected(filterItems[index], true)
        }
        viewModelScope.launch {
            _conversionEvents.emit(ConversionEvent.FilterChanged())
        }
    }




    /**
     * The stored flag and the emitted event always carry the same value.
     */
    fun setAdShow(adShow: Boolean) {
        this.adShow = adShow
        viewModelScope.launch {
            _adShowEvent.emit(adShow)
        }
    }





    fun startConversionThroughNetwork(file: File) {
        Timber.tag("PGRepoImpl").d("File: ${file.absolutePath}")
        // The extension is only logged.
        val extension = file.name.substringAfterLast('.', "")
        Timber.tag("PGRepoImpl").d("Extension: $extension")
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels handling of an earlier result when a newer one arrives.
            converter.convertFile(file).collectLatest { result ->
                when (result) {
                    is ConversionResult.Success -> {
                        Timber.tag("PGRepoImpl").d("Result: ${result.data}")
                        // A Success with null data leaves the UI state and the counter untouched.
                        result.data?.let {
                            val freeTries = pref.getFreeTries()
                            // Copying from the current state keeps every field not named here.
                            _styleUiState.value = getStyleUiState().copy(
                                resultUrl = it,
                                showPaywall = false
                            )
                            // The count read before the update is stored plus one: 2 free tries
                            // becomes 3.
                            putLong("FreeTries", freeTries + 1, pref.prefs)
                        }
                    }
                    // Ad shows the paywall and hides any earlier error, while Failure does the
                    // reverse.
                    ConversionResult.Ad -> {
                        _styleUiState.value = getStyleUiState().copy(
                            showPaywall = true,
                            showError = false
                        )
                    }
                    is ConversionResult.Failure -> {
                        Timber.tag("PGRepoImpl").d("Error: Something went wrong!")
                        _styleUiState.value = getStyleUiState().copy(
                            showPaywall = false,
                            showError = true,
                        )
                    }
                }
            }
        }
    }





}
