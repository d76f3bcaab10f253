package app.home.prompt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import ln.Function2;
import sd.d1;

import app.image.util.DelayedReset;
import app.image.util.ValueHolder;

/**
 * Coroutine body that runs on visibility changes. It starts the session job and the loading and
 * delayed flag updates.
 */
public final class LaunchOnToggle extends fn.l_2 implements Function2 {
    public final MutableState flagState;
    public final MutableState loadingState;
    public final ln.a_2 onAction;
    public final bq.k0_2 coroutineScope;
    public final ValueHolder session;
    public final State visibleState;
    public Object _scope;

    public LaunchOnToggle(State state, ValueHolder valueHolder, bq.k0_2 coroutineScope, ln.a_2 function0, MutableState mutableState, MutableState mutableState2, dn.d_2 $completion) {
        super(2, $completion);
        this.visibleState = state;
        this.session = valueHolder;
        this.coroutineScope = coroutineScope;
        this.onAction = function0;
        this.loadingState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final dn.d_2 create(Object value, dn.d_2 $completion) {
        LaunchOnToggle launchOnToggle = new LaunchOnToggle(this.visibleState, this.session, this.coroutineScope, this.onAction, this.loadingState, this.flagState, ($completion));
        // The scope given at creation is kept. The delayed flag setter runs in it, while the
        // session job uses coroutineScope.
        launchOnToggle._scope = value;
        return launchOnToggle;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchOnToggle) create(coroutineScope, (dn.d_2) continuation)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        en.b_2.c();
        kd.b_2.O($result);
        bq.k0_2 scope = (bq.k0_2) this._scope;
        if (((Boolean) this.visibleState.getValue()).booleanValue()) {
            ActionInvoker actionInvoker = new ActionInvoker(this.onAction, null);
            ValueHolder session = this.session;
            // Start the session job only once
            if (session.job == null) {
                session.job = d1.n(this.coroutineScope, null, 0, new DelayedReset(actionInvoker, session, null), 3);
            }
            // Set on every visible pass, even when the session job already exists.
            PromptTextFieldKt.setFlagValue(this.loadingState, true);
            d1.n(scope, null, 0, new DelayedFlagSetter(this.visibleState, this.flagState, null), 3);
        } else {
            // Hiding clears only flagState. loadingState and the session job are left as they are.
            this.flagState.setValue(Boolean.valueOf(false));
        }
        return zm.z_2.a;
    }
}
