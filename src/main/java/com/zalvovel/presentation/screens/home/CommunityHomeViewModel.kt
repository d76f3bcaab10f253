/*
 * Keeps one home-screen state and exposes two read-only views of it, trending items and feed
 * items, each a StateFlow mapped from that same state. On creation two coroutines refresh the feed
 * and the trending list side by side. Each refresh runs its fetch use case, then sets its loading
 * flag on a cancellable IO job and waits for that job. After that it collects the load use case's
 * flow, mapping each emission into the state and clearing the flag. Both derived flows read the
 * one MutableStateFlow, so an update to either section passes through it.
 */
package com.zalvovel.presentation.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.SharingDefaults
import homeui.HomeUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tabs.HomeTab
import usecases.SuspendUseCase
import usecases.UiMapper

class CommunityHomeViewModel(
    private val loadTrending: SuspendUseCase<Flow<Any>>,
    private val loadFeed: SuspendUseCase<Flow<Any>>,
    private val trendingMapper: UiMapper,
    private val feedMapper: UiMapper,
    private val fetchTrending: SuspendUseCase<Unit>,
    private val fetchPosts: SuspendUseCase<Unit>,
) : ViewModel() {

    private val trendingState = MutableStateFlow(
        HomeUiState(HomeTab.Trending, emptyList(), true, true, "", false, false, false, emptyList(), "", false, 0, 0)
    )
    /**
     * The initial value comes from the current state, so subscribers get items at once, before the
     * sharing policy starts collecting upstream.
     */
    val trendingFlow = trendingState
        .map { it.trendingItems() }
        .stateIn(
            viewModelScope,
            SharingDefaults.sharingStarted,
            trendingState.value.trendingItems()
        )
    val feedFlow = trendingState
        .map { it.feedItems() }
        .stateIn(
            viewModelScope,
            SharingDefaults.sharingStarted,
            trendingState.value.feedItems(),
        )
    private var trendingJob: Job? = null
    private var feedJob: Job? = null

    init {
        viewModelScope.launch { refreshFeed() }
        viewModelScope.launch { refreshTrending() }
    }

    suspend fun refreshFeed() {
        fetchPosts()
        restartFeedJob()
        // Joining makes sure the loading flag is set before collection starts, so a late true
        // cannot overwrite the false written by a fast first emission.
        feedJob?.join()
        // This suspends for as long as the load flow stays active, so a caller's code after
        // refreshFeed runs only once that flow completes.
        collectFeed()
    }

    suspend fun refreshTrending() {
        fetchTrending()
        restartTrendingJob()
        trendingJob?.join()
        collectTrending()
    }

    fun restartFeedJob() {
        // Cancelling first leaves at most one loading job per section across repeated refreshes.
        feedJob?.cancel()
        feedJob = viewModelScope.launch(Dispatchers.IO) {
            trendingState.update { it.copy(isFeedLoading = true) }
        }
    }

    suspend fun collectFeed() {
        loadFeed().collectLatest { items ->
            trendingState.update { it.copy(feed = feedMapper(items), isFeedLoading = false) }
        }
    }

    fun restartTrendingJob() {
        trendingJob?.cancel()
        trendingJob = viewModelScope.launch(Dispatchers.IO) {
            trendingState.update { it.copy(isTrendingLoading = true) }
        }
    }

    suspend fun collectTrending() {
        loadTrending().collectLatest { items ->
            trendingState.update { it.copy(trending = trendingMapper(items), isTrendingLoading = false) }
        }
    }

}
