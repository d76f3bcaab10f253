/*
 * Effect body driven by a boolean visibility state. When the state is true, it launches
 * DelayedFlagSetterAlt with the visibility and flag states as a child of the scope it runs in.
 * When the state is false, it sets the flag to false at once without waiting.
 */
package app.home.prompt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class ToggleLauncher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flagState;
    public final State visibleState;
    public Object _scope;

    public ToggleLauncher(State state, MutableState mutableState, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.visibleState = state;
        this.flagState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        ToggleLauncher toggleLauncher = new ToggleLauncher(this.visibleState, this.flagState, ($completion));
        // create stores the receiver scope here so invokeSuspend can launch into it. Work launched
        // there is cancelled along with that scope.
        toggleLauncher._scope = value;
        return toggleLauncher;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ToggleLauncher) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this._scope;
        // The cast assumes the state holds a Boolean, and a null value throws NullPointerException
        // on unboxing.
        if (((Boolean) this.visibleState.getValue()).booleanValue()) {
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedFlagSetterAlt(this.visibleState, this.flagState));
        } else {
            this.flagState.setValue(Boolean.valueOf(false));
        }
        return kotlin.Unit.INSTANCE;
    }
}
