package com.mirator.speech_to_text.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.speech.ui.SpeechErrorState
import app.speech.ui.SpeechReadyState
import app.speech.ui.SpeechRecordingState
import app.speech.ui.SpeechToTextStartEffect
import app.speech.ui.SpeechToTextUiState
import app.speech.ui.copy
import app.speech.ui.onSpeechToTextResultReceived
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import speech.SpeechRecognizerHolder
import speech.result.SpeechToTextResult

/**
 * The speech to text sheet's state: a session starts ready, records while the microphone is held
 * (each transcript snapshot is stored through onSpeechToTextResultReceived) and ends in
 * SpeechErrorState, where the sheet offers the text.
 */
class SpeechToTextViewModel(@JvmField val repository: SpeechRecognizerHolder) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(SpeechToTextUiState(SpeechReadyState.INSTANCE, 59000L, false, SpeechToTextResult(), 0))
    val uiStateFlow: StateFlow<SpeechToTextUiState> = uiState

    val speechRecognizer: SpeechRecognizerHolder get() = repository

    /** The collection of the recognizer's results while recording. */
    @JvmField
    var recognitionJob: Job? = null

    /**
     * Opens a session (SpeechToTextStartEffect): a ready state with the full time, the recognizer
     * prepared and maxLimit set; onUnavailable runs when the device has no speech recognition.
     */
    fun startListening(maxLimit: Int, onUnavailable: () -> Unit) {
        val available = mutableStateOf(true)
        SpeechToTextStartEffect(this, maxLimit, available, null).invoke(viewModelScope, null)
        if (!available.value) onUnavailable()
    }

    /** Starts recording: the recognizer listens and its results land in uiState. */
    fun startListening() {
        uiState.update { it.copy(speechToTextState = SpeechRecordingState.INSTANCE) }
        recognitionJob?.cancel()
        recognitionJob = viewModelScope.launch {
            repository.results().collect { onSpeechToTextResultReceived(it) }
        }
        repository.startListening()
    }

    /** Stops the recognizer and the collection of its results. */
    fun stopListening() {
        repository.stopListening()
        recognitionJob?.cancel()
        recognitionJob = null
    }

    /** Ends the session: the recognizer is released and the sheet shows the outcome. */
    fun cancelListening() {
        repository.stop()
        recognitionJob?.cancel(null)
        recognitionJob = null
        uiState.update { it.copy(speechToTextState = SpeechErrorState.INSTANCE) }
    }
}
