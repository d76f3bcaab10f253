/*
 * Coroutine body that hands a String argument to a stored one-argument callback. invoke casts the
 * first argument to String, create stores it in value on a new instance bound to the continuation,
 * and invokeSuspend reads it back and calls the callback once before returning Unit.
 */
package app.gallery.batch;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StringCallbackLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final kotlin.jvm.functions.Function1 callback;

    public StringCallbackLambda(kotlin.jvm.functions.Function1 function1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StringCallbackLambda lambda = new StringCallbackLambda(this.callback, continuation);
        // The argument goes onto the new instance, so the instance that received invoke keeps its
        // own value untouched.
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringCallbackLambda) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        String value = (String) this.value;
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
