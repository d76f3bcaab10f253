package app.speech.ui

import com.mirator.speech_to_text.presentation.SpeechToTextViewModel
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.flow.update

/**
 * Runs the countdown timer for the speech-recognition session.
 *
 * - While [remainingMillis] is positive, decrements it by one second, waits
 *   a second and publishes the remaining time to [viewModel.uiState].
 * - Once the countdown reaches zero, transitions the state to
 *   [SpeechTimeoutState], stops the repository, and clears the recognition job.
 */
internal suspend fun CountdownTimerEffect(
    remainingMillis: LongRef,
    viewModel: SpeechToTextViewModel,
) {
    val currentUiState = viewModel.uiState
    // A non-positive start times out at once without publishing remainingTimeMillis.
    if (remainingMillis.element <= 0L) {
        remainingMillis.element = 0L
        currentUiState.update { it.copy(speechToTextState = SpeechTimeoutState.INSTANCE) }
        viewModel.repository.stopListening()
        viewModel.recognitionJob?.cancel()
        viewModel.recognitionJob = null
        return
    }
    // The first decrement precedes the first publish, so the start value is never shown. Starting
    // at 3000 publishes 2000, 1000 and 0 over about 3 s.
    remainingMillis.element -= 1000L
    kotlinx.coroutines.delay(1000L)
    while (true) {
        val remainingMillisValue = remainingMillis.element
        currentUiState.update { it.copy(remainingTimeMillis = remainingMillisValue) }
        if (remainingMillis.element <= 0L) break
        remainingMillis.element -= 1000L
        kotlinx.coroutines.delay(1000L)
    }
    // The loop exits once the value is at or below zero. It is then clamped to 0 before the
    // timeout path.
    remainingMillis.element = 0L
    currentUiState.update { it.copy(speechToTextState = SpeechTimeoutState.INSTANCE) }
    viewModel.repository.stopListening()
    viewModel.recognitionJob?.cancel()
    viewModel.recognitionJob = null
}
