/*
 * Runs the batch upscale result screen from one ResultViewModelState flow, which the UI reads
 * through its mapped view state. handleEvent either rewrites that state directly or launches a
 * coroutine on Dispatchers.Default that is handed this view model. job tracks the image collection
 * that DismissError restarts and that construction already starts, and saveJob holds the ShareAll
 * load.
 */
package com.prinolix.batch_upscale.ui.btachresult

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.batchresult.ui.ChangeImageSelection
import app.batchresult.ui.CollectSelectedImagesCoroutine
import app.batchresult.ui.LoadImagesCoroutine
import app.batchresult.ui.ProcessSelectedImageCoroutine
import app.batchresult.ui.ResultAction
import app.batchresult.ui.ResultViewModelState
import app.batchresult.ui.SaveSelectedImage
import images.ImageSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.batchresult.model.SelectedImageModel
import upscale.BatchUpscaleRepository

class BatchUpScaleResultViewModel(
    val repo: BatchUpscaleRepository,
    val savedStateHandle: SavedStateHandle,
    application: Application,
    val prefs: ImageSaver,
    val analytics: AnalyticsTracker
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(
        ResultViewModelState(SelectedImageModel(), "", "", emptyList<SelectedImageModel>(), false, false, false, false)
    )

    /**
     * Seeded with the mapped current value so readers get a view state at once; Lazily starts the
     * mapping at the first collector and keeps it running until viewModelScope is cleared.
     */
    val state = uiState.map { it.toViewState() }
        .stateIn(viewModelScope, SharingStarted.Lazily, uiState.value.toViewState())

    // Selected Images State
    @JvmField
    val selectedItems = arrayListOf<SelectedImageModel>()

    // Events Stream
    val eventFlow = Channel<Boolean>()
    /**
     * The channel has no buffer, so a send waits until a collector receives, and receiveAsFlow
     * gives each value to just one collector.
     */
    val events = eventFlow.receiveAsFlow()

    // Coroutine Jobs Handles
    var job: Job? = null
    var saveJob: Job? = null

    init {
        // Goes through the DismissError branch so the image collection is already running when the
        // view model is created.
        handleEvent(ResultAction.DismissError)
    }

    fun handleEvent(event: ResultAction) {
        when {
            event == ResultAction.DismissError -> {
                // Stops the previous collection first, so repeated DismissError events leave only
                // the newest coroutine tracked in job.
                job?.cancel()
                job = viewModelScope.launch(Dispatchers.Default) {
                    CollectSelectedImagesCoroutine(this@BatchUpScaleResultViewModel)
                }
            }
            event is ChangeImageSelection -> {
                selectedItems.forEach {
                    // Every item is rewritten: one equal to the event's model becomes selected and
                    // all others are cleared; matching uses equals, so equal copies are all
                    // selected.
                    it.isSelected = it == event.imageModel
                }
                uiState.update {
                    ResultViewModelState.copy(
                        it, false, selectedItems, event.imageModel, null, null, false, false, false, 249
                    )
                }
            }
            event is SaveSelectedImage -> {

                // The job is not kept, so no other event cancels it; it stops only when it
                // finishes or viewModelScope is cleared.
                viewModelScope.launch(Dispatchers.Default) {
                    ProcessSelectedImageCoroutine(
                        event.imageModel, viewModel = this@BatchUpScaleResultViewModel,
                        event.navigateToShareScreen
                    )
                }
            }
            event == ResultAction.ShareAll -> {
                // LoadImagesCoroutine clears saveJob when it ends; a ShareAll while one runs does
                // nothing.
                if (saveJob == null) {
                    saveJob = viewModelScope.launch(Dispatchers.Default) {
                        LoadImagesCoroutine(viewModel = this@BatchUpScaleResultViewModel)
                    }
                }
            }
            event == ResultAction.SaveAll -> {
                uiState.update {
                    ResultViewModelState.copy(
                        it, false, null, null, null, null, false, false, false, 254
                    )
                }
                // This cancels the collection started for DismissError only after isLoading has
                // been reset.
                job?.cancel()
            }
        }
    }

}
