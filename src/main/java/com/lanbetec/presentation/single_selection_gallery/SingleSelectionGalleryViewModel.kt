/*
 * Backs a single-image picker screen with several sources: the device gallery, Deviant Art,
 * Unsplash, Google and, for the face avatar feature, a faces tab. Construction reports a screen
 * event, builds the source tab list, seeds the search state with keywords decoded from a JSON
 * config string, and starts loading recently used faces. The UI reads StateFlows mapped from the
 * underscored MutableStateFlows, plus LiveData for the search text. Callers change state through
 * search, updateGalleryName, toggleExpanded and resetFaceState. The companion downloadBitmap
 * fetches an image over HTTP and clears the face detection flags on any failure.
 */
package com.lanbetec.presentation.single_selection_gallery

import analytics.Analytics
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lanbetec.entities.art.DeviantArtList
import com.lanbetec.entities.unsplash.UnSplashResponse
import com.mirator.aiart.R
import common.Idle
import common.ScreenEvent
import data.GalleryRepositoryImpl
import data.SharedPrefsManager
import demo.DemoFaces
import detection.FindFace
import domain.GalleryRepository
import faces.FaceDetectionState
import flows.FlowDefaults
import gallery.GallerySelectionInfo
import gallery.GallerySelectionInfoManager
import gallery.GalleryType
import gallery.GalleryTypeItem
import gallerystate.GalleryBarState
import gallerystate.GalleryBarUiState
import gallerystate.GallerySearchState
import keywords.GalleryKeywords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import premium.ObservePremiumStatus
import recent.GetRecentlyUsedFaces
import recent.SaveUsedFace
import tracking.TrackScreen
import utils.Debouncer
import utils.FileUtils
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class SingleSelectionGalleryViewModel(
    repository: GalleryRepositoryImpl,
    savedStateHandle: SavedStateHandle,
    val sharedPrefsManager: SharedPrefsManager,
    json: vv.q_2,
    val application: Application,
    val fileUtils: FileUtils,
    val analytics: Analytics,
    observePremiumStatus: ObservePremiumStatus,
    trackScreen: TrackScreen,
    val gallerySelectionInfoManager: GallerySelectionInfoManager,
    val findFace: FindFace,
    dependency: gq.a_2,
    val demoFaces: DemoFaces,
    val getRecentlyUsedFaces: GetRecentlyUsedFaces,
    val saveUsedFace: SaveUsedFace
) : ViewModel() {

    /**
     * search stores the handle of its latest launch in searchJob, replacing the previous handle.
     */
    var searchJob: Job? = null
    var getDeviantArtsJob: Job? = null
    var searchGoogleJob: Job? = null

    val repository: GalleryRepository = repository
    val json: Json = json

    var lastUsedGallerySource = "Free"

    val _addImageMessage = Channel<Any>()
    val imageMessage: Flow<Any> = _addImageMessage.receiveAsFlow()

    /**
     * Starts Idle with no tabs. init fills in galleryTypes and selects the first tab.
     */
    val _searchContainer = MutableStateFlow(
        GalleryBarState(Idle, emptyList(), GalleryTypeItem(), false, "")
    )
    /**
     * Exposes only the fields the bar needs and drops the trailing string. The initial value is
     * mapped synchronously from the current state, so subscribers see a value before the mapping
     * flow starts.
     */
    val searchContainer: StateFlow<GalleryBarUiState> = _searchContainer
        .map { GalleryBarUiState(it.loadState, it.galleryTypes, it.selectedGallery, it.isExpanded) }
        .stateIn(
            viewModelScope,
            FlowDefaults.sharingStarted,
            _searchContainer.value.let {
                GalleryBarUiState(it.loadState, it.galleryTypes, it.selectedGallery, it.isExpanded)
            }
        )

    /**
     * Positional defaults. init later sets selectedGallery, keywords and filteredKeywords, and
     * search sets query.
     */
    val _deviantArt = MutableStateFlow(
        GallerySearchState(
            GalleryTypeItem(), Idle, "", false, DeviantArtList(false, 1), "", false, emptyList(), emptyList(),
            false, false, false, 1, false, "", false, UnSplashResponse(), "", false, 1, false, "", false,
            emptyList(), "", false, 1, false, emptyList()
        )
    )
    /**
     * The initial value maps the current state right away, so subscribers see it before the mapped
     * flow emits.
     */
    val deviantArt = _deviantArt
        .map { it.toUiState() }
        .stateIn(viewModelScope, FlowDefaults.sharingStarted, _deviantArt.value.toUiState())

    /**
     * Read once at construction, so later changes to selectionInfo do not show up here.
     */
    val selectedGallerySource: GallerySelectionInfo =
        gallerySelectionInfoManager.selectionInfo.value

    val _detectFaces = MutableStateFlow(FaceDetectionState(false, false, false, false, null))
    val detectFaces: MutableStateFlow<FaceDetectionState> = _detectFaces

    /**
     * Uses a 500 ms window.
     */
    val searchDebounce = Debouncer(500L)
    val debouceText = MutableStateFlow(emptyList<String>())
    val debouceTextFlow: StateFlow<List<String>> = debouceText.asStateFlow()

    init {
        val isPremium = observePremiumStatus().map { it == true }
            .stateIn(viewModelScope, FlowDefaults.sharingStarted, false)

        trackScreen(
            ScreenEvent(
                "Gallery Screen",
                if (isPremium.value) "Premium" else "Free",
                lastUsedGallerySource
            )
        )

        // A null "feature" argument, or any value other than "face_avatar", leaves out the faces
        // tab.
        val feature = savedStateHandle.get<String>("feature")
        ix.b_2.a.e("SingleSelectionGalleryViewModel")
        ix.a_2.a()
        val isFettingFaces = feature == "face_avatar"

        val bottomBarList = arrayListOf(
            GalleryTypeItem(GalleryType.GALLERY, "Gallery", true, R.drawable.ic_drop_down_gallery),
            GalleryTypeItem(GalleryType.BROWSE_ART, "Deviant Art", true),
            GalleryTypeItem(GalleryType.UNSPLASH, "Unsplash", true, R.drawable.ic_unsplash),
            GalleryTypeItem(GalleryType.GOOGLE, "Google", true, R.drawable.ic_google)
        )
        // The faces tab is only offered for the face avatar feature, right after the gallery
        if (isFettingFaces) bottomBarList.add(
            1,
            GalleryTypeItem(GalleryType.FACES, "Faces", true, R.drawable.ic_history)
        )

        // Example: with face_avatar the list is Gallery, Faces, Deviant Art, Unsplash, Google.
        // Index 0 is Gallery in both cases, so the default selection does not depend on the
        // feature.
        _searchContainer.update {
            it.copy(galleryTypes = bottomBarList, selectedGallery = bottomBarList[0])
        }
        // Gives the search state the same starting tab as the bar state.
        _deviantArt.update { it.copy(selectedGallery = bottomBarList[0]) }

        val gallerKeyword = bp.b_2.i().e("Gallery_Keywords")
        // decodeFromString throws if the string is not valid GalleryKeywords JSON. Because this
        // runs in init, the exception would fail construction of the view model.
        val galleryKeywords = this.json.decodeFromString(GalleryKeywords.serializer(), gallerKeyword)
        _deviantArt.update {
            // Both lists start with the full keyword set.
            it.copy(keywords = galleryKeywords.keywords, filteredKeywords = galleryKeywords.keywords)
        }
        // Launched on viewModelScope with no dispatcher given, and cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            getRecentlyUsedFaces()
        }
    }

    val _searchQuery: MutableLiveData<String> = MutableLiveData()
    val searchQuery: LiveData<String> = _searchQuery

    /**
     * True once the query has any character, including whitespace, because nothing is trimmed
     * here.
     */
    val searchTerm: LiveData<Boolean> = searchQuery.map { it.isNotEmpty() }

    /**
     * True when either source is true. A null from either source counts as false.
     */
    val searchIconEnable: MediatorLiveData<Boolean> =
        kotlin.jvm.internal.m_2.m(searchTerm, MutableLiveData<Boolean>()) { hasText, focused ->
            hasText == true || focused == true
        }

    init {
        searchQuery.map { it.trim() }
    }

    companion object {
        @JvmStatic
        suspend fun downloadBitmap(model: SingleSelectionGalleryViewModel, src: String): Bitmap? =
            try {
                val url: URL? = try {
                    URL(src)
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                    null
                }
                // disconnect runs in finally, so the connection is released even when reading or
                // decoding throws.
                val connection = url!!.openConnection() as HttpURLConnection
                try {
                    connection.connect()
                    val input: InputStream = connection.inputStream
                    // use closes the buffered stream. If the data is not a decodable image,
                    // decodeStream returns null; this passes straight through without calling
                    // resetFaceState.
                    input.buffered().use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                withContext(Dispatchers.Main) {
                    model.resetFaceState()
                }
                null
            }
    }

    /**
     * findFace runs in viewModelScope, so it stops when the view model is cleared.
     */
    fun findFaces(image: File) {
        ix.b_2.a.e("FacesDetection")
        ix.a_2.a()
        viewModelScope.launch {
            findFace(image)
        }
    }

    /**
     * The query is stored first, then the IO launch reads it back from state to run the repository
     * search.
     */
    fun search(query: String) {
        _deviantArt.update { it.copy(query = query) }
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            repository.search(_deviantArt.value.query)
        }
    }

    /**
     * Renames only GALLERY-type entries and keeps their enabled flag and icon. The selection is
     * reset to the first entry, which init always set to the gallery tab.
     */
    fun updateGalleryName(name: String) {
        val galleryTypes = _searchContainer.value.galleryTypes.map {
            when (it.type) {
                GalleryType.GALLERY -> {
                    GalleryTypeItem(it.type, name, it.isEnabled, it.displayImage)
                }
                else -> it
            }
        }
        _searchContainer.update {
            it.copy(galleryTypes = galleryTypes, selectedGallery = galleryTypes[0])
        }
    }

    fun toggleExpanded() {
        // Flips the current flag atomically inside update.
        _searchContainer.update { it.copy(isExpanded = it.isExpanded.not()) }
    }

    fun resetFaceState() {
        // The positional copy sets the first four fields to false and leaves the fifth field,
        // initially null, unchanged.
        _detectFaces.update { it.copy(false, false, false, false) }
    }
}
