/*
 * Marks the disagree button selected and clears agree in two writes, then waits 250 ms without
 * dismissing.
 */
package app.dialog

import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel
import kotlinx.coroutines.delay

internal suspend fun resetStateCoroutine(viewModel: FeedbackDialogViewModel) {
    viewModel.uiState.value = viewModel.currentUiState().copy(
        isAgree = false
    )
    viewModel.uiState.value = viewModel.currentUiState().copy(
        isDisagree = true
    )
    delay(250)

}
