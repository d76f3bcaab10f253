/*
 * Holds the state for a batch gallery screen: a Compose selection state capped by a limit read at
 * construction, LiveData for the batch position and the selected name, a channel-backed message
 * flow and a list of images. On creation it reports a screen event and starts loading images
 * through the repository on the IO dispatcher. maxProgress and maxProgressVisibility are derived
 * from batchPosition and _selectedImageName, so observers get nothing until those are first set.
 * setSelectedPosition replaces the whole selection state and carries the limit over each time.
 */
package com.lanbetec.presentation.batch_gallery

import analytics.AnalyticsTracker as Analytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import common.ScreenEvent
import data.GalleryRepositoryImpl
import domain.GalleryRepository
import app.analytics2.CustomEvent as AnalyticsEvent
import flows.FlowDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import premium.ObservePremiumStatus
import selection.SelectionState
import tracking.TrackScreen

class LorbeRioViewModel(
    repository: GalleryRepositoryImpl,
    val analytics: Analytics,
    observePremiumStatus: ObservePremiumStatus,
    trackScreen: TrackScreen
) : ViewModel() {

    val repository: GalleryRepository = repository

    /**
     * Starts at position 0 with the flag false. The limit is read once from the
     * "batch_upscale_selection_limit" key and copied unchanged into every later SelectionState.
     */
    val imageSelectionState: MutableState<SelectionState> = mutableStateOf(
        SelectionState(
            0, false, bp.b_2.i().d("batch_upscale_selection_limit")
        )
    )
    val _batchPosition: MutableLiveData<Int> = MutableLiveData()
    val batchPosition: LiveData<Int> = _batchPosition

    /**
     * A default Channel has no buffer, so a send suspends until a collector of imageMessage takes
     * it. receiveAsFlow hands each message to only one collector.
     */
    val _addImageMessage = Channel<Any>()
    val imageMessage: Flow<Any> = _addImageMessage.receiveAsFlow()

    var screenName = "Free"
    val _selectedImageName: MutableLiveData<String> = MutableLiveData()
    val _imageList = mutableStateListOf<String>()
    val imageList: SnapshotStateList<String> = _imageList

    /**
     * Turns the zero-based position into a one-based count, so position 2 gives 3.
     */
    val maxProgress: LiveData<Int> = batchPosition.map { it + 1 }
    /**
     * True only while both maxProgress and _selectedImageName hold non-null values.
     */
    val maxProgressVisibility: MediatorLiveData<Boolean> =
        kotlin.jvm.internal.m_2.m(maxProgress, _selectedImageName) { progress, name ->
            progress != null && name != null
        }

    init {
        val isPremium = observePremiumStatus().map { it == true }
            .stateIn(viewModelScope, FlowDefaults.sharingStarted, false)
        trackScreen(
            ScreenEvent(
                "Batch Gallery Screen",
                if (isPremium.value) "Premium" else "Free",
                screenName
            )
        )
        // Runs on IO to keep the repository work off the main thread. It is cancelled with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.loadImages()
        }
    }

    /**
     * Wraps the name in a custom event with null parameters and sends it to analytics.
     */
    fun trackEvent(eventName: String) {
        (AnalyticsEvent(eventName, null)).also {
            analytics.track(it)
        }
    }

    // The limit counts as reached once the position is no longer below it
    fun setSelectedPosition(i: Int) {
        // Example: with a limit of 5, positions 0 to 4 give false and position 5 or higher gives
        // true. Both branches keep the same limit.
        imageSelectionState.value = if (i < imageSelectionState.value.limit.toInt()) {
            val limit = imageSelectionState.value.limit
            SelectionState(i, false, limit)
        } else {
            val limit = imageSelectionState.value.limit
            SelectionState(i, true, limit)
        }
    }
}
