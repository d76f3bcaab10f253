package app.speech.ui

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Produces a lambda that fires a [HapticFeedbackType.LongPress] haptic
 * on [hapticFeedback] when invoked.
 */
internal fun LongPressHapticAction(hapticFeedback: HapticFeedback): () -> Unit =
    { hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress) }
