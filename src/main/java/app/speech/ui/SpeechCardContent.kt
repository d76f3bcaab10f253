/*
 * Wraps UserMicInfo in an invokable class: when the instance is called as a composable, its stored
 * status, timer text, two flags and start and stop callbacks are passed straight through.
 */
package app.speech.ui

import androidx.compose.runtime.Composable

internal class SpeechCardContent(
    private val status: SpeechToTextState,
    private val timerText: String,
    private val isRecording: Boolean,
    private val isEnabled: Boolean,
    private val onStart: () -> Unit,
    private val onStop: () -> Unit
) {
    @Composable
    operator fun invoke() {
        UserMicInfo(
            uiState = status,
            displayTime = timerText,
            isLocked = isRecording,
            isRecording = isEnabled,
            onConfirm = onStart,
            onStop = onStop
        )
    }
}
