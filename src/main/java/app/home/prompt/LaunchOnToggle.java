/*
 * Effect body driven by a boolean visibility state. When the state is true, it starts a session
 * job once, marks loading, and launches a delayed flag update; when false, it clears the flag at
 * once. Two scopes are involved: the coroutineScope passed in owns the session job, and the
 * receiver scope this effect runs in owns the flag update.
 */
package app.home.prompt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import app.image.util.DelayedReset;
import app.image.util.ValueHolder;

public final class LaunchOnToggle extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flagState;
    public final MutableState loadingState;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final ValueHolder session;
    public final State visibleState;
    /**
     * Receiver coroutine scope, set by create and read by invokeSuspend. An instance built
     * directly by the constructor leaves it null.
     */
    public Object _scope;

    public LaunchOnToggle(State state, ValueHolder valueHolder, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.jvm.functions.Function0 function0, MutableState mutableState, MutableState mutableState2, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.visibleState = state;
        this.session = valueHolder;
        this.coroutineScope = coroutineScope;
        this.onAction = function0;
        this.loadingState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        LaunchOnToggle launchOnToggle = new LaunchOnToggle(this.visibleState, this.session, this.coroutineScope, this.onAction, this.loadingState, this.flagState, ($completion));
        launchOnToggle._scope = value;
        return launchOnToggle;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchOnToggle) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this._scope;
        if (((Boolean) this.visibleState.getValue()).booleanValue()) {
            ActionInvoker actionInvoker = new ActionInvoker(this.onAction, null);
            ValueHolder session = this.session;
            // Start the session job only once
            if (session.job == null) {
                // The session job is launched in the outer coroutineScope rather than the receiver
                // scope, so cancelling this effect's scope does not cancel it. While session.job
                // is non-null, later runs skip launching another.
                session.job = BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedReset(actionInvoker, session, null));
            }
            PromptTextFieldKt.setFlagValue(this.loadingState, true);
            // The flag update is a child of the receiver scope, so it is cancelled along with this
            // effect.
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedFlagSetter(this.visibleState, this.flagState));
        } else {
            this.flagState.setValue(Boolean.valueOf(false));
        }
        return kotlin.Unit.INSTANCE;
    }
}
