/*
 * Holds search screen state in two mutable state flows, one for the query and one for paged
 * results, and republishes each as a read-only StateFlow in viewModelScope. Query state is mapped
 * through toUiState, and results become a first-page or next-page model depending on the page
 * number. One-off events go through a shared flow that is exposed read-only. On creation, the
 * query state's pipeline is started in viewModelScope.
 */
package com.mirator.community.search.presentation.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.AppDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pending.PendingStates
import app.prefs.PreferenceStore
import repository.LocalRepository
import repository.RemoteRepository
import search.ResultsFirstPage
import search.ResultsNextPage
import search.SearchQueryState
import search.SearchResultsState
import state.PendingState
import status.LoadStatus

class SearchScreenViewModel(
    val searchRepository: RemoteRepository,
    val communityRepository: RemoteRepository,
    val historyRepository: LocalRepository,
    val preferences: PreferenceStore,
    val cacheRepository: LocalRepository,
    val settings: PreferenceStore,
) : ViewModel() {
    val pendingState: PendingState = com.bumptech.glide.c_2.a(PendingStates.initial)

    private val empty = LoadStatus

    val searchQueryState = MutableStateFlow(SearchQueryState("", empty, true, false))
    val searchQuery = searchQueryState.map { it.toUiState() }.stateIn(
        scope = viewModelScope,
        started = AppDispatchers.sharing,
        initialValue = searchQueryState.value.toUiState(),
    )

    /**
     * With no replay and no buffer, an event emitted while nobody is collecting is lost.
     */
    val events = MutableSharedFlow<Event>()
    val eventFlow = events.asSharedFlow()

    /**
     * Starts at page 0, so results first emits a ResultsFirstPage.
     */
    val resultsState = MutableStateFlow(SearchResultsState(false, false, false, false, 0, empty, empty))

    // Page 0 is shown from the first page's fields, any other page from the next page's.
    val results = resultsState.map { state ->
        if (state.page == 0) {
            ResultsFirstPage(state.firstPageItems, state.firstPageLoading, state.page, state.firstPageComplete)
        } else {
            ResultsNextPage(state.nextPageItems, state.nextPageLoading, state.page, state.nextPageComplete)
        }
    }.stateIn(
        scope = viewModelScope,
        started = AppDispatchers.sharing,
        initialValue = resultsState.value.let { state ->
            if (state.page == 0) {
                ResultsFirstPage(state.firstPageItems, state.firstPageLoading, state.page, state.firstPageComplete)
            } else {
                ResultsNextPage(state.nextPageItems, state.nextPageLoading, state.page, state.nextPageComplete)
            }
        },
    )

    init {
        // Cancelled with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch { searchQueryState.pipeline() }
    }
}
