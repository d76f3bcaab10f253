package selectstyle;

import androidx.compose.runtime.MutableState;

import bq.CoroutineScope;

import dn.Continuation;

import fn.SuspendLambda;

import ln.Function2;

import sd.d1;

import zm.Unit;

/**
 * Coroutine body that passes a ResetFlagAfterDelay bound to the same state into the scope it
 * receives.
 */
public final class StateLaunchEffect extends SuspendLambda implements Function2 {

    public final MutableState state;
    public Object scope;


    public StateLaunchEffect(MutableState $state, Continuation $completion) {
        super(2, $completion);
        state = $state;
    }

    @Override
    public final Object invoke(Object _this, Object $completion) {
        // Each call builds a fresh instance, so concurrent runs never share the stored scope.
        StateLaunchEffect effect = new StateLaunchEffect(state, (Continuation) $completion);
        effect.scope = (CoroutineScope) _this;
        return effect.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object _this, Continuation $completion) {
        StateLaunchEffect effect = new StateLaunchEffect(state, $completion);
        effect.scope = _this;
        return effect;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        en.b_2.c();
        kd.b_2.O($result);
        CoroutineScope $this$launch = (CoroutineScope) scope;
        // The body returns Unit without suspending, so it finishes in one step.
        d1.n($this$launch, null, 0, new ResetFlagAfterDelay(state, null), 3);
        return Unit.INSTANCE;
    }
}
