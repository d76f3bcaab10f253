package app.speech.ui;

/**
 * The state of a speech to text session: one of the six state objects.
 */
public abstract sealed class SpeechToTextState
        permits SpeechReadyState, SpeechRecordingState, SpeechListeningState, SpeechStoppedState, SpeechTimeoutState, SpeechErrorState {
}
