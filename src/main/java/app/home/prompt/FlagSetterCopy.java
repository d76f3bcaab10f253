/*
 * Coroutine body that sets targetState to true whenever sourceState holds true and leaves it alone
 * otherwise. It can therefore only raise the flag and never lowers it.
 */
package app.home.prompt;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class FlagSetterCopy extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState sourceState;
    public final MutableState targetState;

    public FlagSetterCopy(MutableState mutableState, MutableState mutableState2, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.sourceState = mutableState;
        this.targetState = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object $result, kotlin.coroutines.Continuation $completion) {
        return new FlagSetterCopy(this.sourceState, this.targetState, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FlagSetterCopy) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        // The cast assumes sourceState holds a Boolean, and a null throws on unboxing. With source
        // false and target already true, target stays true after the run.
        if (((Boolean) this.sourceState.getValue()).booleanValue()) {
            this.targetState.setValue(Boolean.valueOf(true));
        }
        return kotlin.Unit.INSTANCE;
    }
}
