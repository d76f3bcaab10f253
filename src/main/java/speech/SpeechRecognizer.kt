/*
 * Exposes the recognizer's transcripts as a flow and drives a platform SpeechRecognizer stored on
 * that recognizer. start builds a fresh platform recognizer, startListening and stopListening
 * control it, and stop releases it. startListening does nothing until start has stored one.
 */
package speech

import android.content.Intent
import android.speech.RecognizerIntent
import app.speech.GoogleSpeechToTextRecognizer
import dictation.DictationCallback
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import speech.result.SpeechToTextResult

/**
 * Drives android.speech's recognizer with the GoogleSpeechToTextRecognizer (DI case 58) as its
 * listener; the transcript comes back through the recognizer's DictationCallback.
 */
class SpeechRecognizer(@JvmField val recognizer: GoogleSpeechToTextRecognizer) : SpeechRecognizerHolder {

    /**
     * Each new collector replaces the callback, and closing the flow clears it again.
     */
    override fun results(): Flow<SpeechToTextResult> = callbackFlow {
        recognizer.recognitionCallback = DictationCallback { trySend(it) }
        awaitClose { recognizer.recognitionCallback = null }
    }

    override fun start() {
        // The earlier platform recognizer is released and both transcripts reset first, so a new
        // session starts empty.
        recognizer.releaseRecognizer()
        recognizer.transcript = SpeechToTextResult()
        recognizer.partialTranscript = ""
        val speechRecognizer = android.speech.SpeechRecognizer.createSpeechRecognizer(recognizer.context)
        speechRecognizer.setRecognitionListener(recognizer)
        recognizer.speechRecognizer = speechRecognizer
    }

    override fun startListening() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        // Asks for free-form recognition with partial results; it does nothing while no recognizer
        // is stored.
        recognizer.speechRecognizer?.startListening(intent)
    }

    override fun stopListening() {
        recognizer.speechRecognizer?.stopListening()
    }

    override fun stop() {
        recognizer.releaseRecognizer()
    }
}
