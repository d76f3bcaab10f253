package com.renlalio.presentation.text.language_settings.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.i_2
import app.language.LanguageSettingsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import x1.LanguageRepository

class LanguageSettingsViewModel(
    val repository: LanguageRepository,
) : ViewModel() {

    val uiState = MutableStateFlow(LanguageSettingsUiState(emptyList(), 0))
    val uiStateReadOnly = uiState


    init {
        i_2.i(viewModelScope) {
            loadLanguages(this@LanguageSettingsViewModel)
        }
        i_2.i(viewModelScope) {
            observeLanguages(this@LanguageSettingsViewModel)
        }

    }

    /**
     * This is an exact, case-sensitive match on the language name. Every other item is deselected,
     * so an empty or unmatched query clears all selections.
     */
    fun filterLanguages(query: String) {
        // Retry until the state was replaced without a concurrent change in between
        do {
            val state = uiState.value
            val updated = state.copy(
                items = state.items.map {
                    if (it.language.name == query) {
                        it.copy(isSelected = true)
                    } else {
                        it.copy(isSelected = false)
                    }
                }
            )
        } while (!uiState.compareAndSet(state, updated))
    }

}
