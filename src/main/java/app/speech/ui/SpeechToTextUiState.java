/*
 * Immutable snapshot of the speech-to-text screen state with value-based equality. copy$default
 * builds a new instance in which each bit set in mask takes that field from the existing state
 * instead of the argument. The start effect relies on this to change single fields inside its
 * compareAndSet loops. equals and hashCode cover the same five fields.
 */
package app.speech.ui;

import kotlin.jvm.internal.Intrinsics;

import speech.result.SpeechToTextResult;


/**
 * Speech to text ui state data class
 */
public final class SpeechToTextUiState {
    public final SpeechToTextState speechToTextState;
    public final long remainingTimeMillis;
    public final boolean isLocked;
    public final SpeechToTextResult speechToTextResult;
    public final int maxLimit;

    public SpeechToTextUiState(SpeechToTextState speechToTextState, long remainingTimeMillis, boolean isLocked, SpeechToTextResult speechToTextResult, int maxLimit) {
        this.speechToTextState = speechToTextState;
        this.remainingTimeMillis = remainingTimeMillis;
        this.isLocked = isLocked;
        this.speechToTextResult = speechToTextResult;
        this.maxLimit = maxLimit;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 map in order to state, remaining time, lock flag, result and
     * maxLimit. Example: mask 15 keeps the first four fields and takes only the passed maxLimit,
     * while mask 0 uses every argument.
     */
    public static SpeechToTextUiState copy$default(SpeechToTextUiState state, SpeechToTextState speechToTextState, long remainingTimeMillis, boolean isLocked, SpeechToTextResult speechToTextResult, int maxLimit, int mask) {
        if ((mask & 1) != 0) {
            speechToTextState = state.speechToTextState;
        }

        if ((mask & 2) != 0) {
            remainingTimeMillis = state.remainingTimeMillis;
        }

        if ((mask & 4) != 0) {
            isLocked = state.isLocked;
        }

        if ((mask & 8) != 0) {
            speechToTextResult = state.speechToTextResult;
        }

        if ((mask & 16) != 0) {
            maxLimit = state.maxLimit;
        }

        return new SpeechToTextUiState(speechToTextState, remainingTimeMillis, isLocked, speechToTextResult, maxLimit);
    }

    @Override
    public final String toString() {
        return "SpeechToTextUiState(speechToTextState=" + this.speechToTextState + ", remainingTimeMillis=" + this.remainingTimeMillis + ", isLocked=" + this.isLocked + ", speechToTextResult=" + this.speechToTextResult + ", maxLimit=" + this.maxLimit + ")";
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the usual multiply-by-31 step, the boolean counting as 1 or
        // 0; the state and result fields are dereferenced directly, so both must be non-null for
        // hashing, while equals compares them through Intrinsics.areEqual.
        int result = this.speechToTextState.hashCode();
        result = result * 31 + java.lang.Long.hashCode(this.remainingTimeMillis);
        result = result * 31 + (this.isLocked ? 1 : 0);
        result = result * 31 + this.speechToTextResult.hashCode();
        result = result * 31 + java.lang.Integer.hashCode(this.maxLimit);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SpeechToTextUiState)) {
            return false;
        } else {
            SpeechToTextUiState state = (SpeechToTextUiState) other;
            // Fields are checked in declaration order and the first mismatch returns false, so two
            // states are equal only when all five fields match.
            if (!Intrinsics.areEqual(this.speechToTextState, state.speechToTextState)) {
                return false;
            } else if (this.remainingTimeMillis != state.remainingTimeMillis) {
                return false;
            } else if (this.isLocked != state.isLocked) {
                return false;
            } else if (!Intrinsics.areEqual(this.speechToTextResult, state.speechToTextResult)) {
                return false;
            } else {
                return this.maxLimit == state.maxLimit;
            }
        }
    }
}
