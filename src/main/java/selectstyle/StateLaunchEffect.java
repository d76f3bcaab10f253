/*
 * Coroutine body that launches a child job in its scope to run resetFlagAfterDelay on the given
 * MutableState. invoke and create each store the incoming CoroutineScope in scope on a new
 * instance. invokeSuspend then launches the job and returns Unit at once without waiting for it.
 */
package selectstyle;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

public final class StateLaunchEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The same MutableState instance is handed on to resetFlagAfterDelay inside the launched job.
     */
    public final MutableState state;
    /**
     * Set by invoke or create and cast to CoroutineScope in invokeSuspend, so it has to be set
     * before the body runs.
     */
    public Object scope;


    public StateLaunchEffect(MutableState $state, Continuation $completion) {
        super(2, $completion);
        state = $state;
    }

    @Override
    public final Object invoke(Object _this, Object $completion) {
        StateLaunchEffect effect = new StateLaunchEffect(state, (Continuation) $completion);
        effect.scope = (CoroutineScope) _this;
        // Runs the body at once with Unit as input. It never suspends.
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
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        CoroutineScope $this$launch = (CoroutineScope) scope;
        // EmptyCoroutineContext adds nothing, so the job runs with the scope's own dispatcher. The
        // returned Job is discarded, and cancelling the scope cancels the job.
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope2, continuation) -> ResetFlagAfterDelayKt.resetFlagAfterDelay(state, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
