package app.speech.ui;


/**
 * Speech to text state model objects
 */
public final class SpeechListeningState extends SpeechToTextState {
    /**
     * Shared instance used as the state value. The class has no fields.
     */
    public static final SpeechListeningState INSTANCE = new SpeechListeningState();
}
