/*
 * Runs the submit step as a plain function object, so it can be passed wherever a no-argument
 * click handler is expected. It uses the uiState captured at construction, so a changed state
 * needs a new instance.
 */
package app.dialog

import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel

internal class FeedbackSubmitAction(
    private val uiState: DialogUiState,
    private val onFeedback: (responseState: String, feedbackReaction: String) -> Unit,
    private val onResultSelected: (String) -> Unit,
    private val onInappropriate: () -> Unit,
    private val viewModel: FeedbackDialogViewModel,
    private val onDismiss: () -> Unit
) : (() -> Unit) {
    override fun invoke() {

        val radioButton = uiState.selectedItem
        // The selected id chooses the feedback text and the result label. For id 3 with
        // feedBackText "x", the calls are onFeedback("x", "BAD"), then "Other", then
        // "Feedback_Submit".
        when (radioButton.id) {
            2 -> {
                onFeedback(radioButton.text, "BAD")
                onInappropriate()
                onResultSelected("Inappropriate_content")
            }

            3 -> {
                onFeedback.invoke(uiState.feedBackText, "BAD")
                onResultSelected("Other")
            }

            else -> {
                onFeedback.invoke(radioButton.text, "BAD")
                onResultSelected("Result_not_accurate")
            }
        }
        // This runs after every branch, so each submit reports two results.
        onResultSelected("Feedback_Submit")
        viewModel.resetFeedback()
        onDismiss()
    }

}
