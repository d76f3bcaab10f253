/*
 * Holds the comment screen's state for one image in a single MutableStateFlow and routes every UI
 * event through onEvent, which either edits that state at once or starts a coroutine in
 * viewModelScope. On construction it reads the image id from the SavedStateHandle, replays
 * Initialize and Load through onEvent, stores the id, and starts loading the post and the comments
 * on Dispatchers.Default. comments is derived from state by mapping each value to its UI form.
 * Load events cancel the previous load job, so only the newest load keeps running.
 */
package com.zalvovel.presentation.screens.postcomments

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import commentevents.Initialize
import commentevents.Load
import commentevents.OnChangeInput
import commentevents.OnLoadMoreComments
import commentevents.OnRetryRequest
import commentevents.UpdateCommentAction
import commentevents.UpdateFollowAction
import commentstate.PostCommentsState
import common.DefaultSharingStarted
import core.Provider
import domain.CommentRepository
import domain.CommentsSource
import domain.DeleteCommentUseCase
import domain.PageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.AppLogger as Logger
import app.logging.AdDebug.log as emitLog
import uievent.PostCommentsEvent

class PostCommentsViewModel(
    savedStateHandle: SavedStateHandle,
    val application: Application,
    val repository: CommentRepository,
    val pageRepository: PageRepository,
    val analytics: Provider,
    val navigator: Provider,
    val commentsSource: CommentsSource,
    val deleteComment: DeleteCommentUseCase,
) : ViewModel() {

    /**
     * Starts empty: no comments, every flag false and every string empty until loads fill them.
     */
    val state = MutableStateFlow(
        PostCommentsState(emptyList(), false, false, false, "", "", "", "", "", "", false, false, false, false, false)
    )
    val stateFlow = state.asStateFlow()

    /**
     * Seeded with the mapping of the initial state so collectors get a value before the upstream
     * starts; when sharing starts and stops follows DefaultSharingStarted.
     */
    val comments = state
        .map { it.toCommentsUi() }
        .stateIn(viewModelScope, DefaultSharingStarted, state.value.toCommentsUi())

    /**
     * Tracks only the job from the latest Load event; the other launches here are not kept, so
     * they cannot be cancelled through this field.
     */
    private var loadJob: Job? = null

    init {
        // A missing "imageId" argument becomes an empty string, which is still sent with both
        // events and stored in state.
        val imageId = savedStateHandle.get<String>("imageId") ?: ""
        onEvent(Initialize(imageId))
        onEvent(Load(imageId))
        state.update { it.copy(imageId = imageId) }
        // Post and comments load at the same time; neither waits for the other or for the
        // Initialize and Load coroutines.
        viewModelScope.launch(Dispatchers.Default) { loadPost() }
        viewModelScope.launch(Dispatchers.Default) { loadComments() }
    }

    fun onEvent(event: PostCommentsEvent) {
        when (event) {
            is OnChangeInput -> state.update { it.copy(message = event.text) }
            is UpdateCommentAction -> {
                // update may rerun this lambda if another writer changes state first, so the
                // mapping must have no side effects.
                state.update { st ->
                    // Only the matching comment written by the current user is toggled
                    val updated = st.comments.map { c ->
                        if (c.id?.toInt() == event.commentId && state.value.currentUserId == c.user?.id)
                            c.copy(isLiked = !c.isLiked) else c
                    }
                    // hasLiked is recomputed from the whole list, e.g. toggling the only liked
                    // comment off makes it false.
                    st.copy(comments = updated, hasLiked = updated.any { it.isLiked })
                }
            }
            is UpdateFollowAction -> {
                // Clears isLiked on every comment and resets hasLiked, whatever the event carries.
                state.update { st ->
                    val updated = st.comments.map { it.copy(isLiked = false) }
                    st.copy(comments = updated, hasLiked = false)
                }
            }
            is OnLoadMoreComments -> viewModelScope.launch(Dispatchers.Default) { loadMoreComments() }
            // Retrying calls loadComments, not loadMoreComments.
            OnRetryRequest -> viewModelScope.launch(Dispatchers.Default) { loadComments() }
            is Initialize -> viewModelScope.launch { initialize(event.imageId) }
            is Load -> {
                    val id = event.imageId
                    Logger.tag("PostCommentsViewModel")
                    emitLog()
                    // Cancelling before relaunching keeps an older load from finishing after a
                    // newer one and overwriting its result.
                    loadJob?.cancel()
                    loadJob = viewModelScope.launch(Dispatchers.Default) { load(id) }
                }
        }
    }

}
