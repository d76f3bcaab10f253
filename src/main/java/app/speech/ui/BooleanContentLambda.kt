package app.speech.ui

import androidx.compose.runtime.Composable

/**
 * Forwards the flag unchanged to RecordingStatus.
 */
@Composable
fun BooleanContentLambda(isRecording: Boolean) {
    RecordingStatus(isRecording)
}
