/*
 * Coroutine body that sets offsetState to OffsetValues.zeroOffset when progressState holds exactly
 * 1.0. The create method makes a fresh copy bound to the same two states, and invoke runs that
 * copy once with Unit.
 */
package app.ui.dialogs;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class ResetOffsetEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState offsetState;
    public final MutableState progressState;

    /**
     * The first state becomes progressState and the second becomes offsetState; create passes them
     * back in that order, so the roles stay the same in each copy.
     */
    public ResetOffsetEffect( MutableState state, MutableState state2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.progressState = state;
        this.offsetState = state2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ResetOffsetEffect(this.progressState, this.offsetState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetOffsetEffect effect = (ResetOffsetEffect) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result is a failure. The body has no suspension point, so it
        // finishes in one call. The float comparison is exact, so a progress of 0.999f leaves the
        // offset unchanged.
        kotlin.ResultKt.throwOnFailure(object);
        // Once the progress is complete, the offset goes back to zero.
        if (((Number) this.progressState.getValue()).floatValue() == 1.0f) {
            this.offsetState.setValue(OffsetValues.zeroOffset);
        }
        return kotlin.Unit.INSTANCE;
    }
}
