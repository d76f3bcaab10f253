/*
 * Suspend lambda taking a view state, two booleans and a continuation. invoke copies the arguments
 * into a new instance and evaluates it immediately, without suspending.
 */
package app.splash;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import app.billing2.IdleState;
import viewstate.ViewState;

/**
 * True only when the state is idle and both flags are set.
 */
public final class SplashAdReadyPredicate extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public ViewState viewState;

    public boolean isVisible;

    public boolean isLoaded;

    public SplashAdReadyPredicate(Continuation continuation) {
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean visible = ((Boolean) obj2).booleanValue();
        boolean loaded = ((Boolean) obj3).booleanValue();
        // A new instance per call keeps each evaluation's arguments apart, since the fields are
        // mutable and public.
        SplashAdReadyPredicate splashAdReadyPredicate = new SplashAdReadyPredicate((Continuation) obj4);
        splashAdReadyPredicate.viewState = (ViewState) obj;
        splashAdReadyPredicate.isVisible = visible;
        splashAdReadyPredicate.isLoaded = loaded;
        return splashAdReadyPredicate.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ViewState viewState = this.viewState;
        // Example: an IdleState with visible true and loaded false gives false, and any non-idle
        // state gives false whatever the flags.
        return Boxing.boxBoolean((viewState instanceof IdleState) && this.isVisible && this.isLoaded);
    }
}
