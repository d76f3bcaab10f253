/*
 * Suspend lambda that, each time it is invoked with a scope, builds a fresh copy bound to the same
 * state, callback and view model and runs it at once. The run reads adReadyState a single time,
 * never suspends, and returns Unit whether or not it navigated.
 */
package app.splash;

import androidx.compose.runtime.State;

import com.valrebex.home.screens.splash.SplashViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import events.NavigateEvent;

/**
 * Passes a navigation event built from the view model to [onNavigate] once [adReadyState] is true.
 */
public final class SplashAdEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final State adReadyState;

    public final Function1 onNavigate;

    public final SplashViewModel viewModel;

    public SplashAdEffect(State state, Function1 function1, SplashViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.adReadyState = state;
        this.onNavigate = function1;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashAdEffect(this.adReadyState, this.onNavigate, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so every invocation runs on a new instance; the scope
        // argument itself is not read.
        return ((SplashAdEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The state must hold a non-null Boolean: any other value fails the cast and null fails
        // unboxing.
        if (((Boolean) this.adReadyState.getValue()).booleanValue()) {
            this.onNavigate.invoke(new NavigateEvent(this.viewModel.destination));
        }
        return Unit.INSTANCE;
    }
}
