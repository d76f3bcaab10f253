package app.speech.ui

import androidx.compose.runtime.Composable

/**
 * Forwards the flag unchanged to RecordingGradiantAnimation.
 */
@Composable
fun BooleanContentLambda(isRecording: Boolean) {
    RecordingGradiantAnimation(isRecording)
}
