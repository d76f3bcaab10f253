package app.actions

import app.dialog.resetStateCoroutine
import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The feedback dialog's click handlers, chosen by kind: 12 closes the dialog (the form is reset
 * first), 13 is the thumbs down, which shows the reasons.
 */
class ResultStateLambda(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
    private val third: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> {
                (second as FeedbackDialogViewModel).resetFeedback()
                @Suppress("UNCHECKED_CAST")
                (third as () -> Unit)()
            }
            else -> (first as CoroutineScope).launch { resetStateCoroutine(third as FeedbackDialogViewModel) }
        }
    }
}
