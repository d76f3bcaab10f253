package app.speech.ui

import speech.result.SpeechToTextResult

/**
 * The data class copy of SpeechToTextUiState for Kotlin callers.
 */
fun SpeechToTextUiState.copy(
    speechToTextState: SpeechToTextState = this.speechToTextState,
    remainingTimeMillis: Long = this.remainingTimeMillis,
    isLocked: Boolean = this.isLocked,
    speechToTextResult: SpeechToTextResult = this.speechToTextResult,
    maxLimit: Int = this.maxLimit,
) = SpeechToTextUiState(speechToTextState, remainingTimeMillis, isLocked, speechToTextResult, maxLimit)
