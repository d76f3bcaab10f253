package app.speech.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

/**
 * Emits a press→hold→release sequence on [interactionSource], holding the
 * press for 300 ms before the release is sent. Does nothing when
 * [showPress] is `false`.
 */
internal suspend fun PressReleaseEffect(
    showPress: Boolean,
    interactionSource: MutableInteractionSource,
) {
    if (!showPress) return
    val pressInteraction = PressInteraction.Press(Offset.Zero)
    interactionSource.emit(pressInteraction)
    // The 300 ms hold keeps the pressed indication visible before it clears.
    delay(300)
    // Release carries the same Press instance so indications can match and end that exact press.
    interactionSource.emit(PressInteraction.Release(pressInteraction))
}
