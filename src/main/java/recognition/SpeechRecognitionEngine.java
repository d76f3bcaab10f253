package recognition;

/**
 * A speech recognizer that speech.SpeechRecognizer drives (app.speech.GoogleSpeechToTextRecognizer).
 */
public interface SpeechRecognitionEngine {
}
