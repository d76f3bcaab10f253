package app.speech.ui;

import sd.d1;

/**
 * Speech to text state model objects
 */
public final class SpeechStoppedState extends d1 {
    /**
     * Shared instance used as the state value. The class has no fields.
     */
    public static final SpeechStoppedState INSTANCE = new SpeechStoppedState();
}
