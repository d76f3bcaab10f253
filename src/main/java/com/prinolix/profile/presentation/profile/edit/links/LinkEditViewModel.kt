/*
 * Backs the link edit screen with one StateFlow that holds the title, URL and handle fields plus
 * flags, filled by loadLinks on creation. Each text change maps its input to a field state. Empty
 * text becomes ValidationState, any other text becomes Valid with that text, and isDirty goes back
 * to false. Save only launches saveLinks on the IO dispatcher.
 */
package com.prinolix.profile.presentation.profile.edit.links

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b5.LinkEvent
import bl.Gateway
import el.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ll.Valid
import ll.ValidationState
import yn.HandleChanged
import yn.LinkUiState
import yn.Save
import yn.TitleChanged
import yn.UrlChanged
import yn.loadLinks
import yn.saveLinks

class LinkEditViewModel(
    private val repository: Repository,
    private val titleValidator: Gateway,
    private val urlValidator: Gateway,
    private val handleValidator: Gateway
) : ViewModel() {

    /**
     * Three ValidationState entries start the fields as empty, the same value an empty input maps
     * to in onEvent; the eight booleans all start false.
     */
    private val mutableState = MutableStateFlow(
        LinkUiState(
            ValidationState,
            ValidationState,
            ValidationState,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
        )
    )
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) { loadLinks() }
    }

    fun onEvent(event: LinkEvent) {
        when (event) {
            is TitleChanged -> mutableState.update {
                it.copy(
                    title = if (event.value.isEmpty()) ValidationState else Valid(event.value),
                    isDirty = false
                )
            }
            is UrlChanged -> mutableState.update {
                // Same mapping as the title, applied to the URL text.
                it.copy(
                    url = if (event.value.isEmpty()) ValidationState else Valid(event.value),
                    isDirty = false
                )
            }
            is HandleChanged -> mutableState.update {
                // Same mapping again for the handle text.
                it.copy(
                    handle = if (event.value.isEmpty()) ValidationState else Valid(event.value),
                    isDirty = false
                )
            }
            is Save -> {
                // Runs in viewModelScope on the IO dispatcher, so a save still running is
                // cancelled when the screen's view model is cleared.
                viewModelScope.launch(Dispatchers.IO) { saveLinks() }
            }
        }
    }
}
