/*
 * Suspend lambda taking a view state, a boolean and a continuation. invoke copies the two values
 * into a new instance and evaluates the condition immediately, without suspending.
 */
package app.splash;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.billing2.LoadingState;
import viewstate.ViewState;

/**
 * True while the state is loading or the flag is not set.
 */
public final class SplashReadyPredicate extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public ViewState viewState;

    public boolean isLoaded;

    public SplashReadyPredicate(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean loaded = ((Boolean) obj2).booleanValue();
        // A new instance per call keeps separate evaluations from sharing the mutable public
        // fields.
        SplashReadyPredicate splashReadyPredicate = new SplashReadyPredicate((Continuation) obj3);
        splashReadyPredicate.viewState = (ViewState) obj;
        splashReadyPredicate.isLoaded = loaded;
        return splashReadyPredicate.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ViewState viewState = this.viewState;
        // Example: a LoadingState gives true whatever the flag; any other state gives true only
        // while isLoaded is false, so an IdleState with isLoaded true gives false.
        return Boxing.boxBoolean((viewState instanceof LoadingState) || !this.isLoaded);
    }
}
