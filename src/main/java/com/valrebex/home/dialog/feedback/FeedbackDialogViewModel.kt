/*
 * Holds the feedback dialog's state in one Compose state value. Construction fills it with two
 * radio options. resetFeedback reloads those options and puts the selection, agree and disagree
 * flags, text field, text and button flag back to their starting values.
 */
package com.valrebex.home.dialog.feedback

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.dialog.DialogUiState
import app.dialog.RadioButtonModel
import app.dialog.copy

class FeedbackDialogViewModel : ViewModel() {
  val uiState =
    mutableStateOf(
      DialogUiState(
        emptyList(),
        RadioButtonModel(),
        false,
        false,
        false,
        "",
        false
      )
    )

  init {
    loadFeedbackOptions()
  }

  fun loadFeedbackOptions() {
    val detailsList = listOf(
      RadioButtonModel(1, "Result is not accurate", false),
      RadioButtonModel(2, "Inappropriate Content", false)
    )

    uiState.value = uiState.value.copy(buttonsList = detailsList)
  }

  fun resetFeedback() {
    loadFeedbackOptions()
    uiState.value = uiState.value.copy(
      selectedItem = RadioButtonModel(),
      isAgree = false,
      isDisagree = false,
      showFeedBackTextField = false,
      feedBackText = "",
      isButtonEnable = false
    )
  }

  fun currentUiState() = uiState.value

  /**
   * Returns the current state, so a caller can write val (state) = viewModel to destructure it.
   */
  operator fun component1() = uiState.value
}
