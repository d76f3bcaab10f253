package app.speech.ui

import speech.result.SpeechToTextResult
import com.mirator.speech_to_text.presentation.SpeechToTextViewModel
import kotlinx.coroutines.flow.update

/**
 * Handles partial and final results received from the speech recognizer.
 *
 * - If the state is already [SpeechListeningState], the result is ignored.
 * - When the accumulated transcript length meets or exceeds the max limit, the
 *   state is set to [SpeechListeningState], the repository is stopped,
 *   and the running recognition job is cancelled.
 * - Otherwise the [result] is stored in [uiState] as the latest result.
 */
internal fun SpeechToTextViewModel.onSpeechToTextResultReceived(result: SpeechToTextResult) {
    val currentUiState = uiState.value
    // Results arriving after the limit stop are dropped, so the stop below runs only once.
    if (currentUiState.speechToTextState == SpeechListeningState.INSTANCE) return
    // With maxLimit 500, a fullResult of 480 plus a partialResult of 30 gives 510 and stops.
    if ((result.fullResult + result.partialResult).length >= uiState.value.maxLimit) {
        uiState.update {
            it.copy(
                speechToTextState = SpeechListeningState.INSTANCE,
                speechToTextResult = result,
            )
        }
        // The result that crossed the limit is still stored above.
        repository.stopListening()
        recognitionJob?.cancel()
        recognitionJob = null
    } else {
        uiState.update { it.copy(speechToTextResult = result) }
    }
}
