package app.speech.ui;

import sd.d1;

/**
 * Speech to text state model objects
 */
public final class SpeechErrorState extends d1 {
    /**
     * Shared instance used as the state value. The class has no fields.
     */
    public static final SpeechErrorState INSTANCE = new SpeechErrorState();
}
