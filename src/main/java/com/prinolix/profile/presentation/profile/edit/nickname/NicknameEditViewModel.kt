/*
 * Loads the current nickname on creation and sorts each edit into one of three states held in a
 * StateFlow: empty, invalid length or valid. SubmitNickname launches saveNickname on the IO
 * dispatcher.
 */
package com.prinolix.profile.presentation.profile.edit.nickname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ao.NicknameChanged
import ao.NicknameUiState
import ao.SubmitNickname
import ao.loadNickname
import ao.saveNickname
import bl.Gateway
import com.bumptech.glide.NicknameEvent
import el.Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ll.Invalid
import ll.Valid
import ll.ValidationState

class NicknameEditViewModel(
    private val repository: Gateway,
    private val profileRepository: Service
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        NicknameUiState(ValidationState, false, false, false, false)
    )
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) { loadNickname() }
    }

    fun onEvent(event: NicknameEvent) {
        when (event) {
            is NicknameChanged -> mutableState.update {
                // isSaving is reset to false on every edit.
                it.copy(
                    validation = when {
                        // Checked first, so empty text is never reported Invalid even though
                        // length 0 lies outside 3..16.
                        event.value.isEmpty() -> ValidationState
                        // The range is inclusive: "ab" (2 characters) is Invalid, "abc" (3) and a
                        // 16-character name are Valid, and 17 characters are Invalid again.
                        event.value.length !in 3..16 -> Invalid(event.value, 2132018356)
                        else -> Valid(event.value)
                    },
                    isSaving = false
                )
            }
            is SubmitNickname -> {
                viewModelScope.launch(Dispatchers.IO) { saveNickname() }
            }
        }
    }
}
