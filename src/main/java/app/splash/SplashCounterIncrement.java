/*
 * Suspend lambda that, when invoked with a scope, makes a fresh instance bound to the same view
 * model and runs it at once. The run adds one to the view model's counter without suspending and
 * returns Unit.
 */
package app.splash;

import com.valrebex.home.screens.splash.SplashViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Increments the view model's counter by one.
 */
public final class SplashCounterIncrement extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashViewModel viewModel;

    public SplashCounterIncrement(SplashViewModel splashViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashCounterIncrement(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashCounterIncrement) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Reads the current value and writes it back plus one, so a counter of 2 becomes 3; each
        // invocation adds exactly one.
        this.viewModel.counter.setValue(this.viewModel.counter.getValue() + 1);
        return Unit.INSTANCE;
    }
}
