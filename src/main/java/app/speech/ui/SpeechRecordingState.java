package app.speech.ui;


/**
 * Speech to text state model objects
 */
public final class SpeechRecordingState extends SpeechToTextState {
    /**
     * Shared instance used as the state value. The class has no fields.
     */
    public static final SpeechRecordingState INSTANCE = new SpeechRecordingState();
}
