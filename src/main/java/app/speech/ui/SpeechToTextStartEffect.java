/*
 * Starts a speech-to-text session for the view model. It resets the shared ui state to ready with
 * a fresh result, starts the recognizer and then writes the requested maxLimit into the state.
 * Last, it sets the permission flag to false when the device reports speech recognition
 * unavailable. As with the other effects, invoke builds a copy through create and runs it straight
 * away.
 */
package app.speech.ui;

import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableState;

import com.mirator.speech_to_text.presentation.SpeechToTextViewModel;


import speech.SpeechRecognizerHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import speech.result.SpeechToTextResult;

import app.speech.GoogleSpeechToTextRecognizer;

public final class SpeechToTextStartEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeechToTextViewModel $viewModel;
    public final int $maxLimit;
    public final MutableState<Boolean> $permissionGranted$delegate;

    public SpeechToTextStartEffect(SpeechToTextViewModel viewModel, int maxLimit, MutableState<Boolean> permissionGranted, Continuation completion) {
        super(2, completion);
        this.$viewModel = viewModel;
        this.$maxLimit = maxLimit;
        this.$permissionGranted$delegate = permissionGranted;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        SpeechToTextViewModel viewModel = this.$viewModel;
        MutableStateFlow uiState = viewModel.uiState;
        Object prevValue;
        // The compareAndSet loop rereads and retries until no other writer changed the state in
        // between; mask 16 keeps the old maxLimit while the state becomes SpeechReadyState with
        // 59000 ms remaining, unlocked and an empty result.
        while (!uiState.compareAndSet(prevValue = uiState.getValue(), SpeechToTextUiState.copy$default((SpeechToTextUiState) prevValue, SpeechReadyState.INSTANCE, 59000L, false, new SpeechToTextResult(), 0, 16))) {
        }

        SpeechRecognizerHolder repository = viewModel.repository;
        ((speech.SpeechRecognizer) repository).start();

        int maxLimit = this.$maxLimit;
        MutableStateFlow stateFlow;
        Object prevValue1;
        // A second loop changes only maxLimit: mask 15 sets bits 1, 2, 4 and 8, so the other four
        // fields are copied from the current value, which already holds the reset made above.
        do {
            stateFlow = viewModel.uiState;
        } while (!stateFlow.compareAndSet(prevValue1 = stateFlow.getValue(), SpeechToTextUiState.copy$default((SpeechToTextUiState) prevValue1, null, 0L, false, null, maxLimit, 15)));

        // The repository must be a speech.SpeechRecognizer wrapping a
        // GoogleSpeechToTextRecognizer, whose context feeds the availability check; either cast
        // throws otherwise.
        if (!SpeechRecognizer.isRecognitionAvailable(((GoogleSpeechToTextRecognizer) ((speech.SpeechRecognizer) repository).recognizer).context)) {
            this.$permissionGranted$delegate.setValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SpeechToTextStartEffect(this.$viewModel, this.$maxLimit, this.$permissionGranted$delegate, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SpeechToTextStartEffect effect = (SpeechToTextStartEffect) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }
}
