/*
 * Keeps the Compose UI state for the advanced pinning settings screen and mirrors two outside
 * values into fields: the tier string from the data store and a loading flag from the persistence
 * use case. Each sync runs in its own viewModelScope coroutine started in init, so both stop when
 * the view model is cleared.
 */
package com.valrebex.home.screens.advance_settings

import a5.PinningCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import e2.PersistenceUseCase
import k.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import p0.DataStore
import tj.syncLoading
import tj.syncTier
import y6.AnalyticsTracker
import y6.EventTracker
import zi.UiData
import zi.UiState

class AdvanceSettingPinningViewModel(
    dataStore: DataStore,
    private val persistenceUseCase: PersistenceUseCase,
    private val analytics: Analytics,
    service: EventTracker
) : ViewModel() {

    /**
     * Stored as AnalyticsTracker, so EventTracker must be a subtype of it for this to compile.
     */
    private val service: AnalyticsTracker = service

    private val callback = PinningCallback(this, 1)

    private var tier = "Free"

    private val loadingState = MutableStateFlow(false)


    private val loading = loadingState.asStateFlow()

    /**
     * A Compose MutableState rather than a flow, so composables that read uiState recompose when
     * it is replaced; it starts with empty UiData and false.
     */
    private val mutableUiState: MutableState<UiState> = mutableStateOf(
        UiState(
            UiData(),
            false
        )
    )
    val uiState = mutableUiState

    // Started only after every property above has been initialised.
    init {
        viewModelScope.launch {
            // tier stays "Free" until the first value arrives through this callback.
            dataStore.syncTier { tier = it }
        }
        viewModelScope.launch {
            persistenceUseCase.syncLoading { loadingState.value = it }
        }
    }

}
