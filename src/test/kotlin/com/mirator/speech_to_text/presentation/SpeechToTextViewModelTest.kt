/*
 * Runs SpeechToTextViewModel over a SpeechRecognizer that wraps a GoogleSpeechToTextRecognizer,
 * and plays results in through Robolectric's shadow of the latest platform recognizer. Each test
 * calls startListening twice: first with a number and a callback, then with no arguments. It then
 * idles the main looper so queued state updates land in uiState before they are read. The session
 * text is always read as fullResult + partialResult, which covers text whether it is committed or
 * still partial.
 */
package com.mirator.speech_to_text.presentation

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer as AndroidSpeechRecognizer
import androidx.test.core.app.ApplicationProvider
import app.speech.GoogleSpeechToTextRecognizer
import app.speech.ui.SpeechErrorState
import app.speech.ui.SpeechListeningState
import app.speech.ui.SpeechRecordingState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import speech.SpeechRecognizer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeechToTextViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Kept as a field so a test can call the engine's listener methods directly, such as
     * onBeginningOfSpeech.
     */
    private val engine = GoogleSpeechToTextRecognizer(context)
    private val viewModel = SpeechToTextViewModel(SpeechRecognizer(engine))

    /**
     * Builds a bundle in the form the platform delivers partial results: a string list under
     * RESULTS_RECOGNITION, here with one entry.
     */
    private fun partial(text: String) = Bundle().apply {
        putStringArrayList(AndroidSpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }

    /**
     * Looked up on every call, so it always returns the recognizer created most recently.
     */
    private fun recognizer() = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

    /**
     * Runs everything queued on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun recognizedSpeechLandsAsTheSessionText() {
        var unavailable = false
        viewModel.startListening(500) { unavailable = true }
        viewModel.startListening()
        idle()
        assertEquals(SpeechRecordingState.INSTANCE, viewModel.uiState.value.speechToTextState)

        recognizer().triggerOnPartialResults(partial("a red"))
        recognizer().triggerOnPartialResults(partial("a red fox in snow"))
        idle()
        val result = viewModel.uiState.value.speechToTextResult
        // A later partial replaces the earlier one instead of being appended: "a red" followed by
        // "a red fox in snow" gives only the second.
        assertEquals("a red fox in snow", result.fullResult + result.partialResult)

        viewModel.cancelListening()
        // Cancelling ends in the error state rather than a listening state.
        assertEquals(SpeechErrorState.INSTANCE, viewModel.uiState.value.speechToTextState)
        // Robolectric has no recognition service installed: the sheet is told to close.
        assertTrue(unavailable)
    }

    @Test
    fun aNewUtteranceRepeatingTheCommittedTailIsJoinedWithoutLosingWords() {
        viewModel.startListening(500) {}
        viewModel.startListening()
        idle()
        recognizer().triggerOnPartialResults(partial("the cat"))
        idle()
        // The next utterance begins (the platform tells the listener; Robolectric's shadow has no trigger for it),
        // which commits "the cat"; its partial starts with the committed tail.
        engine.onBeginningOfSpeech()
        // Committed "the cat" joined with "cat and cat" must give "the cat and cat": the repeated
        // "cat" at the join appears once, while the later "cat" is kept.
        recognizer().triggerOnPartialResults(partial("cat and cat"))
        idle()
        val result = viewModel.uiState.value.speechToTextResult
        assertEquals("the cat and cat", result.fullResult + result.partialResult)
    }

    @Test
    fun aTranscriptReachingTheLimitStopsTheSession() {
        // The limit here is 10, which the single result "a castle at dawn" reaches.
        viewModel.startListening(10) {}
        viewModel.startListening()
        idle()
        recognizer().triggerOnPartialResults(partial("a castle at dawn"))
        idle()
        // After reaching the limit, the state is listening rather than recording.
        assertEquals(SpeechListeningState.INSTANCE, viewModel.uiState.value.speechToTextState)
        assertEquals("a castle at dawn", viewModel.uiState.value.speechToTextResult.partialResult)
        // Later results are dropped once the limit stopped the session.
        recognizer().triggerOnPartialResults(partial("a castle at dusk"))
        idle()
        assertEquals("a castle at dawn", viewModel.uiState.value.speechToTextResult.partialResult)
    }
}
