package app.ui.home

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.jvm.functions.Function0

/**
 * Sends long-press haptic feedback and forwards the click callback.
 */
internal class LongPressHapticAction(
    private val feedback: HapticFeedback,
    private val onClick: Function0<Unit>,
) : Function0<Unit> {

    /**
     * Sends long-press haptic feedback and forwards the click callback.
     */
    override fun invoke() {
        val lp = HapticFeedbackType.LongPress
        // Feedback is sent before onClick runs, so it still fires if the callback throws.
        feedback.performHapticFeedback(lp)
        onClick.invoke()
    }
}
