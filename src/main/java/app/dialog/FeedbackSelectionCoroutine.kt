/*
 * Reports a GOOD reaction and marks the agree button selected. It then keeps that state on screen
 * for 300 ms before resetting the view model and dismissing.
 */
package app.dialog

import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel
import kotlinx.coroutines.delay

internal suspend fun feedbackSelectionCoroutine(
    onFeedbackSelected: (responseState: String, feedbackReaction: String) -> Unit,
    viewModel: FeedbackDialogViewModel,
    onDismiss: () -> Unit,
) {
    onFeedbackSelected("", "GOOD")
    viewModel.uiState.value = viewModel.currentUiState().copy(
        isAgree = true
    )
    viewModel.uiState.value = viewModel.currentUiState().copy(
        isDisagree = false
    )

    delay(300)
    viewModel.resetFeedback()
    onDismiss()
}
