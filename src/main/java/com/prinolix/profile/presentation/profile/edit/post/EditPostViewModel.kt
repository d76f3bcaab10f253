/*
 * Holds the editable hashtags and privacy flag of an existing post, seeded once from navigation
 * arguments. The UI reads uiState, a read-only view of the private MutableStateFlow, and sends
 * EditPostEvent values to onEvent. Each edit replaces the state through copy. SaveClicked passes
 * the flow and the repository to saveEdit on the IO dispatcher.
 */
package com.prinolix.profile.presentation.profile.edit.post

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.EditPostState
import co.HashTagsChanged
import co.PrivacyChanged
import co.SaveClicked
import ig.EditPostEvent
import app.logging.AdDebug as Logger
import app.logging.AppLogger as Logging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import xo.EditPostRepository

class EditPostViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: EditPostRepository
) : ViewModel() {

    /**
     * The state starts blank, with imageId 0 and every flag false, until init writes the argument
     * values over it.
     */
    private val state = MutableStateFlow(EditPostState("", 0, "", "", false, false, false, false, false))
    val uiState = state.asStateFlow()

    init {
        val imagePath = savedStateHandle.get<String>("imagePath")
        val aspectRatio = savedStateHandle.get<String>("aspectRatio")
        val hashtags = savedStateHandle.get<String>("hashTags")
        val isPrivate = savedStateHandle.get<Boolean>("isPrivate")
        val imageId = savedStateHandle.get<Int>("imageId")
        Logging.tag("EditPostViewModel")
        Logger.log()
        Logging.tag("EditPostViewModel")
        Logger.log()
        Logging.tag("EditPostViewModel")
        Logger.log()
        Logging.tag("EditPostViewModel")
        Logger.log()

        // Absent arguments fall back: a null path or null hashtags become empty, and a null
        // imageId becomes 0. isPrivate is true only when the argument is exactly true, and
        // aspectRatio is passed through as read.
        state.update {
            it.copy(
                imagePath = imagePath.orEmpty(),
                imageId = imageId ?: 0,
                hashTags = hashtags.orEmpty(),
                aspectRatio = aspectRatio,
                isPrivate = isPrivate == true,
            )
        }
    }

    fun onEvent(action: EditPostEvent) {
        when (action) {
            is HashTagsChanged -> {
                // Every edit sets hasChanges, and nothing here clears it, so it stays true even if
                // the text is typed back to its first value.
                state.update { it.copy(
                    hashTags = action.hashTags,
                    hasChanges = true
                ) }
            }
            is PrivacyChanged -> {
                state.update { it.copy(
                    isPrivate = action.isPrivate,
                    hasChanges = true
                ) }
            }
            SaveClicked -> {
                // The save runs in viewModelScope, so it is cancelled if the ViewModel is cleared
                // before it finishes.
                viewModelScope.async(Dispatchers.IO) { uiState.saveEdit(state, repository) }
            }
            else -> {}
        }
    }
}
