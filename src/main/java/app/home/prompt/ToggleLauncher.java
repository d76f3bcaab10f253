package app.home.prompt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import ln.Function2;
import sd.d1;

/**
 * Coroutine body that reacts to visibleState: a delayed set when visible, an immediate clear when
 * hidden.
 */
public final class ToggleLauncher extends fn.l_2 implements Function2 {
    public final MutableState flagState;
    public final State visibleState;
    public Object _scope;

    public ToggleLauncher(State state, MutableState mutableState, dn.d_2 $completion) {
        super(2, $completion);
        this.visibleState = state;
        this.flagState = mutableState;
    }

    @Override
    public final dn.d_2 create(Object value, dn.d_2 $completion) {
        ToggleLauncher toggleLauncher = new ToggleLauncher(this.visibleState, this.flagState, ($completion));
        // Kept so run can start its child in the scope it was given.
        toggleLauncher._scope = value;
        return toggleLauncher;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ToggleLauncher) create(coroutineScope, (dn.d_2) continuation)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        en.b_2.c();
        kd.b_2.O($result);
        bq.k0_2 scope = (bq.k0_2) this._scope;
        // Visible starts DelayedFlagSetterAlt in that scope. Hidden sets the flag false at once,
        // with no delay.
        if (((Boolean) this.visibleState.getValue()).booleanValue()) {
            d1.n(scope, null, 0, new DelayedFlagSetterAlt(this.visibleState, this.flagState, null), 3);
        } else {
            this.flagState.setValue(Boolean.valueOf(false));
        }
        return zm.z_2.a;
    }
}
