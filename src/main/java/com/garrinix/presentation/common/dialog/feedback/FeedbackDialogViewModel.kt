/*
 * Holds the feedback dialog's state as one Compose state value and fills it with two fixed options
 * when created. resetFeedback reloads those options and then reads the state back, so the cleared
 * state keeps the options just loaded.
 */
package com.garrinix.presentation.common.dialog.feedback

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import feedbackmodel.FeedbackOption
import feedbackmodel.FeedbackState

@StabilityInferred(parameters = 0)
class FeedbackDialogViewModel: ViewModel() {

    /**
     * Arguments are positional, so their order must match FeedbackState's constructor; all boolean
     * values start false.
     */
    val state = mutableStateOf(
        FeedbackState(emptyList(), FeedbackOption(), false, false, false, "", false)
    )

    init {
        loadFeedbackOptions()
    }

    /**
     * laddar feedbackoptions och sätter dem i state
     *
     */
    fun loadFeedbackOptions() {
        val feedbackOptions = listOf(*
            arrayOf(
                FeedbackOption(id = 1, feedback = "Result is not accurate", false),
                FeedbackOption(id = 2, feedback = "Inappropriate Content", false),
            )
        )

        // copy changes only the options, so calling this alone keeps any selection or description
        // already entered.
        state.value = getCurrentState().copy(feedbackOptions = feedbackOptions)
    }

    fun resetFeedback() {
        loadFeedbackOptions() // Load the initial data
        // Read after loading so the copy below keeps the options set above.
        val initialState = getCurrentState()
        state.value = initialState.copy(
            isFeedbackSubmit = false,
            isError = false,
            isLoading = false,
            feedbackDescription = "",
            isDescribe = false,
            selectedFeedback = FeedbackOption(),
        )
    }

    /**
     * hämtar currentstate
     *
     */
    fun getCurrentState() = state.value
}
