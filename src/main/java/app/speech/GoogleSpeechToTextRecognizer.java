/*
 * Turns Android SpeechRecognizer callbacks into a growing transcript. Committed text is kept in
 * transcript.fullResult, and the latest in-progress text in partialTranscript. onPartialResults
 * trims any overlap with the committed text, stores the rest as the partial and publishes.
 * onBeginningOfSpeech commits a leftover partial before a new utterance, and onEndOfSpeech
 * republishes. publishTranscript sends the full text and the partial, joined by a space where
 * needed, to the DictationCallback's onResult. releaseRecognizer cancels, stops and destroys the
 * recognizer and then drops the reference.
 */
package app.speech;

import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import app.logging.AdDebug;
import app.logging.AppLogger;

import dictation.DictationCallback;

import java.util.Objects;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import recognition.SpeechRecognitionEngine;

import transcription.SpeechToTextCallback;
import speech.result.SpeechToTextResult;

import kotlin.text.StringsKt;

public final class GoogleSpeechToTextRecognizer implements SpeechRecognitionEngine, RecognitionListener {
    public final Context context;
    /**
     * publishTranscript casts this to DictationCallback when it is not null.
     */
    public SpeechToTextCallback recognitionCallback;
    public SpeechRecognizer speechRecognizer;
    public SpeechToTextResult transcript;
    /**
     * Text of the current utterance that has not been committed yet; empty when nothing is
     * pending.
     */
    public String partialTranscript;

    public GoogleSpeechToTextRecognizer(Context context) {
        this.context = context;
        this.transcript = new SpeechToTextResult();
        this.partialTranscript = "";
    }

    // Appends the pending partial text to the full result, separated by a space when needed.
    public final void commitPartialResult() {
        String fullResult = this.transcript.fullResult;
        String partial = this.partialTranscript;
        AppLogger.tag("GoogleSpeechToTextTAG");
        AdDebug.log();
        boolean fullEmpty = !(fullResult.length() > 0);
        // For example, "hello" plus "world" gives "hello world", while "hello " plus "world" gets
        // no extra space. An empty full result or an empty partial also gets none.
        String subSequence = !fullEmpty && StringsKt.last(fullResult) != ' ' && partial.length() > 0 && StringsKt.first(partial) != ' ' ? " ".concat(partial) : partial;
        SpeechToTextResult speechToTextResult = this.transcript;
        String concat = fullResult.concat(subSequence);
        speechToTextResult.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(concat, "fullResult");
        // The new result carries an empty partial, and partialTranscript is cleared too, so the
        // same text cannot be committed twice.
        this.transcript = new SpeechToTextResult(concat, "");
        this.partialTranscript = "";
    }

    public final void publishTranscript() {
        String fullResult = this.transcript.fullResult;
        String partial = this.partialTranscript;
        // hasPartial is only read inside the branch below; outside it, the partial is used as it
        // is.
        boolean hasPartial = true;
        boolean fullEmpty = !(fullResult.length() > 0);
        if (!fullEmpty && StringsKt.last(fullResult) != ' ') {
            if (!(partial.length() > 0)) {
                hasPartial = false;
            }
            if (hasPartial && StringsKt.first(partial) != ' ') {
                partial = " ".concat(partial);
            }
        }
        // The full result is left unchanged. Only the published partial gets the leading space, so
        // the stored partialTranscript stays without it.
        String fullResult2 = this.transcript.fullResult;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullResult2, "fullResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(partial, "partialResult");
        SpeechToTextResult speechToTextResult = new SpeechToTextResult(fullResult2, partial);
        this.transcript = speechToTextResult;
        SpeechToTextCallback callback = this.recognitionCallback;
        if (callback != null) {
            DictationCallback dictationCallback = (DictationCallback) callback;
            Function1 onResult = dictationCallback.onResult;
            // Nothing is delivered when the callback or its onResult is null, but transcript has
            // already been updated.
            if (onResult == null) {
                return;
            }
            onResult.invoke(speechToTextResult);
        }
    }

    public final void releaseRecognizer() {
        // Each call is guarded for null. An IllegalArgumentException from any of them is printed
        // and ends the sequence before the field is cleared, so speechRecognizer stays set.
        try {
            SpeechRecognizer speechRecognizer = this.speechRecognizer;
            if (speechRecognizer != null) {
                speechRecognizer.cancel();
            }
            SpeechRecognizer speechRecognizer2 = this.speechRecognizer;
            if (speechRecognizer2 != null) {
                speechRecognizer2.stopListening();
            }
            SpeechRecognizer speechRecognizer3 = this.speechRecognizer;
            if (speechRecognizer3 != null) {
                speechRecognizer3.destroy();
            }
            this.speechRecognizer = null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public final void onBeginningOfSpeech() {
        System.currentTimeMillis();
        AppLogger.tag("GoogleSpeechToTextTAG");
        AdDebug.log();
        // A partial left from the previous utterance is committed, so the new speech starts with
        // empty partial text.
        if (this.partialTranscript.length() > 0) {
            commitPartialResult();
        }
    }

    public final void onBufferReceived(byte[] buffer) {
        AppLogger.tag("GoogleSpeechToTextTAG");
        AdDebug.log();
    }

    public final void onEndOfSpeech() {
        System.currentTimeMillis();
        AppLogger.tag("GoogleSpeechToTextTAG");
        AdDebug.log();
        // Only publishes the current state. The partial is not committed here; that waits for the
        // next onBeginningOfSpeech.
        publishTranscript();
    }

    /**
     * Errors are only logged, and the transcript and recognizer are left as they are.
     */
    public final void onError(int error) {
        AppLogger.tag("GoogleSpeechToTextTAG");
        AdDebug.log();
    }

    public final void onEvent(int eventType, Bundle bundle) {
        AppLogger.tag("GoogleSpeechToTextTAG");
        Objects.toString(bundle);
        AdDebug.traceWarning();
    }

    public final void onPartialResults(Bundle bundle) {
        if (bundle != null) {
            // Only the first hypothesis in the list is used. A null bundle, or a missing or empty
            // list, leaves the state unchanged.
            ArrayList<String> stringArrayList = bundle.getStringArrayList("results_recognition");
            if (stringArrayList == null || stringArrayList.isEmpty()) {
                return;
            }
            String segment = stringArrayList.get(0);
            String fullResult = this.transcript.fullResult;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(segment, "segment");
            // Find the longest tail of the full result that the new segment starts with, so it is not repeated.
            int i = -1;
            // Suffixes are tried from the first character inward, so the first accepted one is the
            // longest. i stays -1 when either string is empty or nothing matches.
            if (fullResult.length() != 0 && segment.length() != 0) {
                int length = 0;
                while (true) {
                    if (length >= fullResult.length()) {
                        break;
                    }
                    String substring = fullResult.substring(length, fullResult.length());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // The false argument makes the comparison case-sensitive.
                    if (StringsKt.startsWith(segment, substring, false)) {
                        AppLogger.tag("GoogleSpeechToTextTAG");
                        AdDebug.log();
                        i = length;
                        break;
                    } else {
                        length++;
                    }
                }
            }
            if (i != -1) {
                AppLogger.tag("GoogleSpeechToTextTAG");
                AdDebug.log();
                String substring2 = fullResult.substring(i, fullResult.length());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // The matched suffix is removed from the start of the segment before the segment is
                // stored.
                segment = segment.substring(substring2.length());
            }
            // Each partial callback replaces the pending text rather than adding to it. In the
            // example, the segment becomes " now", which publishTranscript joins without an extra
            // space because it already starts with one.
            this.partialTranscript = segment;
            publishTranscript();
            AppLogger.tag("GoogleSpeechToTextTAG");
            AdDebug.log();
        }
    }

    public final void onReadyForSpeech(Bundle bundle) {
        AppLogger.tag("GoogleSpeechToTextTAG");
        AdDebug.log();
    }

    /**
     * Final results are only logged. Committed text comes from partials through
     * commitPartialResult, not from this callback.
     */
    public final void onResults(Bundle results) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(results, "results");
        AppLogger.tag("GoogleSpeechToTextTAG");
        Objects.toString(results.getStringArrayList("results_recognition"));
        AdDebug.log();
    }

    public final void onRmsChanged(float rmsdB) {
    }
}
