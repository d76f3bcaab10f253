/*
 * Loads a user's profile page: posts, follow data and follow status, all keyed by the userId
 * navigation argument and written into one MutableStateFlow. The two init blocks run in
 * declaration order: the first picks a random header colour, and the second starts the fetches and
 * then calls reload. The posts flow and the followers flow are collected with collectLatest, and
 * each emission replaces the posts list in state. reload cancels any running follow-status job
 * before starting a new one.
 */
package com.zalvovel.presentation.screens.profile.user

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.ProfileStore
import domain.FollowStatusUseCase
import domain.PageRepository
import domain.UserContentUseCase
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.AppLogger as Logger
import app.logging.AdDebug.log as emitLog
import profilestate.FollowInfo
import profilestate.ProfileHeader
import profilestate.UserProfileState
import theme.profileBackgroundColors

class UserProfileViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: PageRepository,
    val followRepository: UserContentUseCase,
    val sessionStore: ProfileStore,
    val fetchPostsUseCase: UserContentUseCase,
    val fetchFollowersUseCase: UserContentUseCase,
    val followStatusUseCase: FollowStatusUseCase,
) : ViewModel() {

    val state = MutableStateFlow(
        UserProfileState(
            ProfileHeader(), FollowInfo(), emptyList(), true, false, false, false, 0, true, false, "", false, "", 0
        )
    )
    val stateFlow = state.asStateFlow()

    /**
     * A plain Flow, not a StateFlow; each collector runs its own mapping.
     */
    val flattenedPosts = state.asStateFlow().map { it.posts }

    init {
        // Random header background out of the first six profile colours
        state.update {
            // Random.nextInt(6) returns 0 to 5, so profileBackgroundColors must hold at least six
            // entries.
            it.copy(header = ProfileHeader(headerBackground = profileBackgroundColors[Random.nextInt(6)]))
        }
    }

    /**
     * Initialized before the second init block runs, so the fetches started there see the
     * argument; a missing one is passed on as an empty string.
     */
    val userId: String? = savedStateHandle.get<String>("userId")
    private var loadJob: Job? = null

    init {
        viewModelScope.launch { fetchPosts() }
        viewModelScope.launch(Dispatchers.Default) { fetchFollowers() }
        reload()
    }

    private suspend fun fetchPosts() {
        // isPrivate is read once when the call starts; later header changes do not restart this
        // collection.
        fetchPostsUseCase(userId ?: "", stateFlow.value.header.isPrivate)
            .collectLatest { posts ->
                state.update { it.copy(posts = posts) }
            }
    }

    private suspend fun fetchFollowers() {
        fetchFollowersUseCase(userId ?: "", stateFlow.value.header.isFollowing)
            .collectLatest { posts ->
                state.update { it.copy(posts = posts) }
            }
    }

    private suspend fun fetchFollowStatus() {
        Logger.tag("FollowStatus")
        emitLog()
        // Passes the status as it stands in state at call time.
        followStatusUseCase(userId ?: "", stateFlow.value.followInfo.status)
    }

    /**
     * Flips isRefreshing each call, e.g. false becomes true and the next call sets it back to
     * false.
     */
    fun toggleFlag() {
        state.update {
            it.copy(isRefreshing = !it.isRefreshing)
        }
    }

    fun reload() {
        // Cancelling first keeps at most one follow-status request from this method running at a
        // time.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) { fetchFollowStatus() }
    }
}
