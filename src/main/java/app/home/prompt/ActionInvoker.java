/*
 * Single-argument suspend lambda that runs the captured Function0 once and returns Unit, so a
 * plain callback can be passed where a suspending function is needed.
 */
package app.home.prompt;

public final class ActionInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public ActionInvoker(kotlin.jvm.functions.Function0 function0, kotlin.coroutines.Continuation $completion) {
        super(1, $completion);
        this.action = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation $completion) {
        return new ActionInvoker(this.action, ($completion));
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each invoke builds a fresh instance through create with the given continuation and runs
        // its body straight through. The body has no suspension point, so it never returns
        // COROUTINE_SUSPENDED.
        return ((ActionInvoker) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure($result);
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
