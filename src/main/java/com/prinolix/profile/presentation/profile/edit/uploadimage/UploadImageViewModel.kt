/*
 * Tracks which album an uploaded image goes to and what the upload returned. Album items live in a
 * LiveData list that init fills through loadAlbums. The current selection and the upload outcome
 * live in a StateFlow. The UI reads both and changes them only through onEvent.
 */
package com.prinolix.profile.presentation.profile.edit.uploadimage

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b5.UploadImageEvent
import bl.Invoker
import eo.AlbumClicked
import eo.AlbumSelectionChanged
import eo.NothingSelected
import eo.SelectedAlbum
import eo.UploadFinished
import eo.UploadImageState
import eo.UploadResult
import gq.AlbumRepository
import ko.ImageStorage
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import lo.AlbumItem

class UploadImageViewModel(
    private val repository: AlbumRepository,
    private val storage: ImageStorage,
    private val uploader: Invoker,
    private val app: Application,
) : ViewModel() {
    private val state = MutableStateFlow(UploadImageState(NothingSelected, false, false, false, false))
    val uiState = state.asStateFlow()
    /**
     * The list starts empty rather than null, so albumItems.value has a list before loading ends,
     * which the non-null assertion in onEvent depends on.
     */
    private val albums = MutableLiveData<List<AlbumItem>>(ArrayList())
    val albumItems = albums

    init {
        viewModelScope.async {
            uiState.loadAlbums(albums, storage, repository)

        }
    }

    fun onEvent(event: UploadImageEvent) {
        when (event) {
            is AlbumClicked -> {
                state.update { it.copy(
                    selectedAlbum = SelectedAlbum(event.album)
                ) }
            }
            is AlbumSelectionChanged -> {
                val changeItem = event.item
                val albumsList = albumItems.value!!
                // Ignore items that are not part of the current list
                albumsList.find { it == changeItem } ?: return
                // Rebuilds each item, marking as selected only those equal to the changed item and
                // clearing the rest. With items A, B and C and B changed, only B ends up selected.
                val newList = albumsList.map {
                    AlbumItem(
                        album = it.album,
                        isSelected = it == changeItem
                    )
                }
                albums.value = newList
            }
            is UploadFinished -> {
                // The upload outcome goes into the same selectedAlbum field, so after an upload
                // the state no longer holds the chosen album.
                state.update { it.copy(
                    selectedAlbum = UploadResult(
                        result = event.result
                    )
                ) }
            }
        }
    }
}
