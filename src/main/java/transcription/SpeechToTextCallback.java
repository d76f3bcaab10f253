package transcription;

/**
 * What a speech recognizer reports its transcript to (app.speech.GoogleSpeechToTextRecognizer's
 * recognitionCallback); dictation.DictationCallback is the one used.
 */
public interface SpeechToTextCallback {
}
