package com.lanbetec.ui.batch_gallery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.analytics2.CustomEvent
import app.data.Resource
import app.data.ext.dataOrNull
import app.data.ext.mapData
import app.gallery.batch.LorbeRioEvent
import app.gallery.batch.LorbeRioItem
import app.gallery.batch.LorbeRioUiState
import app.gallery.batch.sendBatchResult
import app.gallery.select.SelectableGalleryItem
import app.history.ClearEvent
import app.livedata.combineWith
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as Utility
import dagger.hilt.android.lifecycle.HiltViewModel
import gallery.repository.GalleryRepository
import javax.inject.Inject
import media.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LorbeRioViewModel @Inject constructor(
    private val repository: GalleryRepository,
    private val analytics: AnalyticsTracker,
) : ViewModel() {
    /**
     * The limit is read once, when the ViewModel is created; later changes to the stored value do
     * not reach this state.
     */
    val selectionState: MutableState<LorbeRioUiState> = mutableStateOf(
        LorbeRioUiState(
            0,
            false,
            Utility.getInstance().getLong("batch_upscale_selection_limit")
        )
    )

    private val _sourceItems = MutableLiveData<Resource<List<SelectableGalleryItem>>>()

    val sourceItems: LiveData<Resource<List<SelectableGalleryItem>>> = _sourceItems

    private val _eventState = Channel<ClearEvent>()

    val eventState: Flow<ClearEvent> = _eventState.receiveAsFlow()

    private val filterData = MutableLiveData<String>()

    // The selected pictures (onMediaSelected adds and removes them, sendBatchResult reads their paths).
    private val _items = mutableStateListOf<Media>()

    val items: SnapshotStateList<Media> = _items

    /** Routes sent by sendBatchResult; LorbeRioScreen navigates to each. */
    val navigationEvents = Channel<String>()

    val navigationEvent: Flow<String> = navigationEvents.receiveAsFlow()

    private val _uiEvents = Channel<LorbeRioEvent>()

    /** One-off events for the screen, which forwards them to analytics. */
    val uiEvents: Flow<LorbeRioEvent> = _uiEvents.receiveAsFlow()

    /**
     * Emits the id of the first selected item, or null when the resource holds no data or nothing
     * is selected.
     */
    val sourceData: LiveData<LorbeRioItem?> = sourceItems.map { resource ->
        resource.dataOrNull()?.firstOrNull { it.selected }?.id
    }

    /**
     * Pairs the current selection with the latest filter string.
     */
    val results = sourceData.combineWith(filterData) { item, filter -> item to filter }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue, not setValue, because this runs on an IO thread.
            _sourceItems.postValue(repository.getFolders())
        }
    }

    fun updateSelection(selected: Int) {
        // Reaching the limit sets maxLimit; with a limit of 10, selecting 9 keeps it false and
        // selecting 10 sets it true.
        if (selected < selectionState.value.selectionLimit.toInt()) {
            selectionState.value = LorbeRioUiState(selected, false, selectionState.value.selectionLimit)
        } else {
            selectionState.value = LorbeRioUiState(selected, true, selectionState.value.selectionLimit)
        }
    }

    fun trackEvent(name: String) {
        val event = CustomEvent(name, null)
        analytics.track(event)
    }

    /** Sends the selected pictures on to the batch result screen (the bottom bar's button). */
    fun addPhotos() {
        viewModelScope.launch { sendBatchResult() }
        trackEvent("BU_Image_Selection_Continue_Button")
    }

    /** Shows the picked album: it alone is marked selected in the folder list. */
    fun getMediaFromDirectory(album: LorbeRioItem) {
        val value = _sourceItems.value ?: return
        _sourceItems.value = value.mapData { list -> list.map { it.copy(selected = it.id == album) } }
    }

    /** Adds a picture to the selection or takes it out; at the limit nothing more is added. */
    fun onMediaSelected(media: Media) {
        if (!_items.remove(media)) {
            if (_items.size == selectionState.value.selectionLimit.toInt()) return
            _items.add(media)
        }
        updateSelection(_items.size)
    }

    /** Clears the selection when the screen is left. */
    fun resetAll() {
        _items.clear()
        updateSelection(0)
    }
}
