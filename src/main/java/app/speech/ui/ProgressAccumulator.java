/*
 * Coroutine body that folds the current progress into an accumulated total kept in Compose state.
 * invoke creates a copy holding the same three state objects and runs invokeSuspend at once with
 * Unit.
 */
package app.speech.ui;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressAccumulator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState $currentProgress$delegate;
    public final MutableFloatState $durationProgress$delegate;
    public final MutableFloatState $accumulatedProgress$delegate;

    public ProgressAccumulator(MutableIntState currentProgress, MutableFloatState durationProgress, MutableFloatState accumulatedProgress, Continuation completion) {
        super(2, completion);
        this.$currentProgress$delegate = currentProgress;
        this.$durationProgress$delegate = durationProgress;
        this.$accumulatedProgress$delegate = accumulatedProgress;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        IntState currentProgress = this.$currentProgress$delegate;
        // A current progress of 0 leaves the accumulated value unchanged, so it keeps its last
        // value instead of falling back to the duration alone.
        if (currentProgress.getIntValue() != 0) {
            // The int progress is widened to float and added to the duration progress, and the sum
            // replaces the accumulated value rather than adding to it: duration 2.5 with current 3
            // stores 5.5, and a second run with the same inputs stores 5.5 again.
            float sum = this.$durationProgress$delegate.getFloatValue() + currentProgress.getIntValue();
            this.$accumulatedProgress$delegate.setFloatValue(sum);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ProgressAccumulator(this.$currentProgress$delegate, this.$durationProgress$delegate, this.$accumulatedProgress$delegate, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProgressAccumulator accumulator = (ProgressAccumulator) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        accumulator.invokeSuspend(unit);
        return unit;
    }
}
