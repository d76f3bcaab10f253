/*
 * Keeps the image settings screen state in a StateFlow. Construction fills the subscription and
 * rating flags at once, then two coroutines refresh the subscription flag and load the save image
 * types. Each write uses update with copy, so one write keeps the fields set by the others.
 */
package com.renlalio.presentation.text.screens.imagesettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import g.Analytics
import h2.ImageSettingUiState
import kj.SubscriptionListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import w6.Preferences
import x1.GetSaveImageTypesUseCase

class ImageSettingViewModel(
    private val getSaveImageTypes: GetSaveImageTypesUseCase,
    private val isSubscriptionListener: SubscriptionListener,
    private val prefs: Preferences,
    private val analytics: Analytics

    ) : ViewModel() {

    /**
     * Starts with no save types and both flags false until init overwrites them.
     */
    private val _uiState = MutableStateFlow(
        ImageSettingUiState(
            saveImageTypes = emptyList(),
            isRated = false,
            isSubscribed = false
        )
    )
    val uiStateFlow: StateFlow<ImageSettingUiState> = _uiState.asStateFlow()

    init {
        // Initialize subscription and rating flags immediately
        _uiState.update {
            it.copy(
                isSubscribed = isSubscriptionListener.isSubscribed(),
                isRated = prefs.isRated()
            )
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isSubscribed = isSubscriptionListener.isSubscribed()) }
        }

        viewModelScope.launch{
            // Save types stay an empty list until this call returns.
            val saveImageTypes = getSaveImageTypes()
            _uiState.update { it.copy(saveImageTypes = saveImageTypes) }
        }

    }

}
