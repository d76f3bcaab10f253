/*
 * Backs a single-picture gallery screen through two state flows, a screen state and a gallery
 * state, each turned into UI state by toUiState and shared in viewModelScope. The init block reads
 * the "screen" saved-state argument, builds four source tabs with the first one current, and loads
 * keyword items from a remote-config JSON string into the gallery state. Album choice runs through
 * _selectedItems: selectScreen marks the one matching item selected, then updateScreenName renames
 * the tab whose screenType is 1 and makes that tab current. search stores the query before
 * starting the repository search on the IO dispatcher. loadBitmap downloads and decodes a picture
 * from a URL and sends a ClearEvent when an I/O error occurs.
 */
package com.lanbetec.ui.single_selection_gallery

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.data.Idle
import app.data.Resource
import app.data.ext.dataOrNull
import app.data.ext.mapData
import app.flow.defaultSharingStarted
import app.gallery.batch.LorbeRioItem
import download.state.DownloadResult
import app.gallery.batch.GalleryKeywords
import app.gallery.select.SelectableGalleryItem
import app.gallery.state.AdStyle
import app.gallery.state.GalleryUiState
import app.gallery.state.toUiState
import app.gallery.tab.GalleryTab
import app.history.ClearEvent
import app.image.util.FileUtils
import app.livedata.combineWith
import app.logging.AdDebug
import com.lanbetec.data.deviant_art.model.art.DeviantArtList
import com.lanbetec.data.unsplash.model.UnSplashResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mirator.aiart.R
import dagger.hilt.android.lifecycle.HiltViewModel
import gallery.repository.GalleryRepository
import gallery.repository.ImageRepository
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber

@HiltViewModel
class SingleSelectionGalleryViewModel @Inject constructor(
    val repository: GalleryRepository,
    savedStateHandle: SavedStateHandle,
    val galleryRepository: ImageRepository,
    val json: Json,
    val application : Application,
    val fileUtils: FileUtils,
    val analytics: AnalyticsTracker
) :
    ViewModel() {
    /**
     * Screen-level state holding the name, type, load status, tab list, current tab and a flag;
     * init, toggleFlag and updateScreenName change it only through update.
     */
    val _screenState = MutableStateFlow(AdStyle("", "", Idle, emptyList(), GalleryTab(), false))

    /**
     * Per-source gallery state built from positional defaults; search writes its query, and init
     * writes selectedTab and the keyword items.
     */
    val galleryStateFlow = MutableStateFlow(
        GalleryUiState(
            GalleryTab(),
            Idle,
            "",
            false,
            DeviantArtList(false, 1),
            "",
            false,
            emptyList(),
            emptyList(),
            false,
            false,
            false,
            1,
            false,
            "",
            false,
            UnSplashResponse(),
            "",
            false,
            1,
            false,
            "",
            false,
            emptyList(),
            "",
            false,
            1,
            false,
        )
    )

    private val _eventState = Channel<ClearEvent>()
    /** The outcome of a pick or of a web picture's download, handed to the screen (GalleryEventsCollector). */
    val searchEvents = Channel<DownloadResult>()
    /**
     * stateIn starts from the current value already converted, so collectors see a UI state before
     * the first emission.
     */
    val screenUi = _screenState.map { it.toUiState() }
        .stateIn(viewModelScope, defaultSharingStarted, _screenState.value.toUiState())
    val galleryUi = galleryStateFlow.map { it.toUiState() }
        .stateIn(viewModelScope, defaultSharingStarted, galleryStateFlow.value.toUiState())
    val eventState: Flow<ClearEvent> = _eventState.receiveAsFlow()

    val _selectedItems = MutableLiveData<Resource<List<SelectableGalleryItem>>>()

    val selectedItems: LiveData<Resource<List<SelectableGalleryItem>>> = _selectedItems

    /**
     * The id of the first selected item, or null when the resource has no data or no item is
     * selected.
     */
    private val selectedScreen: LiveData<LorbeRioItem?> =
        selectedItems.map { resource -> resource.dataOrNull()?.firstOrNull { it.selected }?.id }

    private val screenData = selectedScreen.combineWith(MutableLiveData<String>()) { item, filter -> item to filter }

    var screenJob: Job? = null

    var loadJob: Job? = null
    /**
     * Each call to search replaces this reference with its new coroutine.
     */
    var searchJob: Job? = null

    init {
        // Falls back to "prompt generator gallery" when the navigation argument "screen" is
        // absent.
        val key = savedStateHandle.get<String>("screen") ?: "prompt generator gallery"

        Timber.tag("SingleSelectionGalleryViewModel")
        AdDebug.log()

        // The argument goes into screenType, while screenName gets the fixed name that the check
        // below compares against.
        _screenState.update {
            it.copy(screenName = "prompt generator gallery", screenType = key)
        }

        if (_screenState.value.screenName == "prompt generator gallery") {
            // Set up the source tabs.
            val tabs = listOf(
                GalleryTab(1, "Gallery", true, R.drawable.ic_drop_down_gallery),
                GalleryTab(2, "Deviant Art", false),
                GalleryTab(3, "Unsplash", true, R.drawable.ic_unsplash),
                GalleryTab(4, "Google", true, R.drawable.ic_google)
            )

            // The first tab becomes current in both states, so the screen and the gallery start on
            // the same tab.
            _screenState.update { state ->
                state.copy(tabs = tabs, tab = tabs[0])
            }

            galleryStateFlow.update { state ->
                state.copy(selectedTab = tabs[0])
            }

            // decodeFromString throws if this text is not valid GalleryKeywords JSON, and because
            // this runs in init, building the view model then fails.
            val listData = FirebaseRemoteConfig.getInstance().getString("Gallery_Keywords")

            val data = json.decodeFromString(GalleryKeywords.serializer(), listData)

            // items and mappedItems both start as the full keyword list.
            galleryStateFlow.update { state ->
                state.copy(items = data.items, mappedItems = data.items)
            }
        }
    }

    fun search(query: String) {
        // The query is stored first because the coroutine reads it back from the state.
        galleryStateFlow.update { it.copy(query = query) }
        // Runs on the IO dispatcher, and each call launches a new coroutine.
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            repository.search(galleryStateFlow.value.query)
        }
    }

    /**
     * Returns null for a malformed URL, for a stream BitmapFactory cannot decode, or after an
     * IOException; of these, only the IOException path sends a ClearEvent.
     */
    suspend fun loadBitmap(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        var data: URL? = null
        try {
            data = URL(url)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        // A malformed URL leaves data null, so the method returns here without sending an event.
        val source = data ?: return null
        try {
            val urlC = source.openConnection() as HttpURLConnection
            // The inner finally disconnects whether decoding succeeds or throws, and an
            // IOException from connect or read still reaches the outer catch after that.
            try {
                urlC.connect()
                val input: InputStream = urlC.inputStream
                // use closes the buffered stream, and with it the connection's input, once
                // decoding ends.
                bitmap = BufferedInputStream(input).use { BitmapFactory.decodeStream(it) }
            } finally {
                urlC.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // The send runs on the main dispatcher and, because the channel is rendezvous,
            // suspends until a collector receives the event.
            withContext(Dispatchers.Main) {
                _eventState.send(ClearEvent())
            }
        }

        return bitmap
    }

    /**
     * Each call flips the flag, so two calls restore the original value.
     */
    fun toggleFlag() {
        _screenState.update { it.copy(flag = !it.flag) }
    }

    /**
     * To select a screen.
     */
    fun selectScreen(selectedScreen: LorbeRioItem) {
        // Update screen items
        val items = selectedItems.value?.dataOrNull() ?: return
        // An album missing from the list leaves the selection and the tab label unchanged.
        if (items.find { it.id == selectedScreen } == null) {
            return
        }

        // Update screen
        val updatedItems = items.map {
            val selected = it.id == selectedScreen
            it.copy(selected = selected)
        }
        // mapData keeps the resource wrapper and swaps in the updated list; the !! depends on the
        // null check a few lines above.
        _selectedItems.value = selectedItems.value!!.mapData { updatedItems }

        // The tab label becomes the selected album's name, or "Recents" when no item is selected.
        val name = updatedItems.firstOrNull { it.selected }?.id?.name ?: "Recents"
        updateScreenName(name)
    }

    /**
     * To update screen name.
     *
     * @param screenName name shown on the gallery tab
     */
    fun updateScreenName(screenName: String) {
        // Only the tab whose screenType is 1 is renamed; the other tabs are passed through
        // unchanged.
        val tabs = _screenState.value.tabs.map {
            if (it.screenType == 1) {
                it.copy(screenName = screenName)
            } else {
                it
            }
        }
        // tabs[0] becomes the current tab, so the tab list must hold at least one tab; the init
        // block supplies four.
        _screenState.update { state ->
            state.copy(
                tabs = tabs,
                tab = tabs[0]
            )
        }
    }
}
