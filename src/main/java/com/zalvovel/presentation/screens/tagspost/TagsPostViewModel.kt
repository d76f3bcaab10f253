/*
 * Keeps the tag post screen's state in a private MutableStateFlow that is exposed read-only as
 * uiState. On creation it reads the hashTag argument from SavedStateHandle, copies it into the
 * state and launches search on the IO dispatcher.
 */
package com.zalvovel.presentation.screens.tagspost

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.TagsRepository
import tagspost.TagsPostState

class TagsPostViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: TagsRepository
) :
    ViewModel() {
    private val state: MutableStateFlow<TagsPostState> = MutableStateFlow(TagsPostState())
    val uiState = state.asStateFlow()

    /**
     * Handle to the running search coroutine, kept so that a later search can cancel it first.
     */
    private var searchJob: Job? = null

    init {
        val hashTag = savedStateHandle.get<String>("hashTag")
        // Without a hashTag argument, the state keeps its defaults and no search starts.
        if (hashTag != null) {
            state.update {
                it.copy(
                    hashTag = hashTag
                )
            }
            searchJob?.cancel()
            // viewModelScope cancels this job when the ViewModel is cleared.
            searchJob = viewModelScope.launch(Dispatchers.IO) {
                search()
            }
        }
    }
}
