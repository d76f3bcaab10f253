package speech

import kotlinx.coroutines.flow.Flow
import speech.result.SpeechToTextResult

/**
 * The speech recognizer the speech to text view model drives (DI case 57).
 */
interface SpeechRecognizerHolder {
    /** The transcript snapshots the recognizer reports while collected. */
    fun results(): Flow<SpeechToTextResult>

    /** Prepares a recognizer for the session. */
    fun start()

    /** Starts listening to the microphone. */
    fun startListening()

    /** Stops listening; results still pending are delivered. */
    fun stopListening()

    /** Ends the session and releases the recognizer. */
    fun stop()
}
