package app.speech.ui;


/**
 * Speech to text state model objects
 */
public final class SpeechTimeoutState extends SpeechToTextState {
    /**
     * Shared instance used as the state value. The class has no fields.
     */
    public static final SpeechTimeoutState INSTANCE = new SpeechTimeoutState();
}
