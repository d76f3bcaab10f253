/*
 * Drives the bio edit screen. It loads the stored bio on creation, then turns UI events into
 * updates of one StateFlow. A text change replaces the bio and clears the error flag. Submit marks
 * the form submitted unless the bio is still ValidationState, and Dismiss clears that mark. Save
 * launches submitBio on the IO dispatcher.
 */
package com.prinolix.profile.presentation.profile.edit.bio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bl.Gateway
import el.Service
import gl.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ll.ValidationState
import og.Event
import vn.BioChanged
import vn.Dismiss
import vn.Save
import vn.Submit
import vn.loadBio
import vn.submitBio
import xn.BioUiState

class BioEditViewModel(
    private val repository: Repository,
    private val bioValidator: Service,
    private val navigator: Gateway
) : ViewModel() {

    /**
     * Starts with the bio as ValidationState, the value Submit treats as empty, and every flag
     * false.
     */
    private val mutableState = MutableStateFlow(
        BioUiState(ValidationState, false, false, false, false, false)
    )
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadBio()
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            is BioChanged -> {
                mutableState.update {
                    it.copy(
                        bio = repository(event.value),
                        isError = false
                    )
                }
            }

            is Dismiss -> {
                mutableState.update { it.copy(isSubmitted = false) }
            }

            is Submit -> {
                // Nothing to submit while the bio is still empty.
                mutableState.update {
                    // Returning the unchanged state leaves isSubmitted as it was: with an empty
                    // bio, Submit keeps it false.
                    if (it.bio is ValidationState) return@update it
                    it.copy(isSubmitted = true)
                }
            }

            is Save -> {
                // Runs in viewModelScope, so leaving the screen cancels a save still in progress.
                viewModelScope.launch(Dispatchers.IO) {
                    submitBio()
                }
            }
        }
    }
}
