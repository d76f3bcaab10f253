/*
 * Holds the profile screen's state as one StateFlow that the UI reads, seeded with empty profile
 * info, empty stats and fixed flags. Creation first picks a random accent colour. It then starts
 * three separate loads (session, following and likes) on the IO dispatcher. They run concurrently,
 * so they can finish in any order.
 */
package com.prinolix.profile.presentation.profile

import a2.Repository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bl.Gateway
import cs.ProfileTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import l6.ProfileInfo
import l6.ProfileStats
import m7.ColorPalette
import tn.ProfileUiState
import tn.loadFollowing
import tn.loadLikes
import tn.loadSession
import kotlin.random.Random

class MyProfileViewModel(
    private val sessionStore: Repository,
    private val avatarUploader: Gateway,
    private val bannerUploader: Gateway,
    private val followRepository: Repository,
    private val postRepository: Repository,
    private val likeRepository: Repository
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(
        ProfileUiState(
            ProfileInfo(),
            ProfileStats(),
            ProfileTab.INITIAL,
            ProfileTab.INITIAL,
            true,
            false,
            false,
            0,
            0,
            true,
            false,
            true,
            false,
            0
        )
    )
    /**
     * Read-only view for the UI; only this class writes through mutableUiState.
     */
    val uiState = mutableUiState.asStateFlow()

    init {
        // Pick a random accent colour from the first six palette entries.
        mutableUiState.update {
            // Replaces the whole ProfileInfo, not just its colour, so this must run before any
            // load fills in profile info.
            it.copy(
                info = ProfileInfo(
                    accentColor = ColorPalette.colors[Random.nextInt(6)]
                )
            )
        }

        // Each load gets its own coroutine, so a slow one does not hold up the others, and all are
        // cancelled when viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO) { loadSession() }
        viewModelScope.launch(Dispatchers.IO) { loadFollowing() }
        viewModelScope.launch(Dispatchers.IO) { loadLikes() }
    }
}
