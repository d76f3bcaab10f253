package app.home.prompt;

import androidx.compose.runtime.MutableState;

import ln.Function2;

/**
 * Same latch as FlagSetter: targetState becomes true once sourceState is true.
 */
public final class FlagSetterCopy extends fn.l_2 implements Function2 {
    public final MutableState sourceState;
    public final MutableState targetState;

    public FlagSetterCopy(MutableState mutableState, MutableState mutableState2, dn.d_2 $completion) {
        super(2, $completion);
        this.sourceState = mutableState;
        this.targetState = mutableState2;
    }

    @Override
    public final dn.d_2 create(Object $result, dn.d_2 $completion) {
        return new FlagSetterCopy(this.sourceState, this.targetState, ($completion));
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FlagSetterCopy) create(coroutineScope, (dn.d_2) continuation)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        en.b_2.c();
        kd.b_2.O($result);
        // A false source writes nothing. The target is never reset here, so it stays true once
        // set.
        if (((Boolean) this.sourceState.getValue()).booleanValue()) {
            this.targetState.setValue(Boolean.valueOf(true));
        }
        return zm.z_2.a;
    }
}
