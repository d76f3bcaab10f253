/*
 * Coroutine body that calls the view model's appPrefs function and passes the result to
 * h_2.setBeldeRex along with the view model. invoke creates a fresh instance and runs it straight
 * away, since the body never suspends.
 */
package app.home.actions;

import com.facebook.appevents.h_2;
import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class RefreshStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;

    public RefreshStateAction(SharedViewModel sharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshStateAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RefreshStateAction refreshEventAction = (RefreshStateAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refreshEventAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // appPrefs is invoked each time the action runs, so the value it passes on is current. A
        // result that is not a Boolean fails the cast with ClassCastException, while null passes
        // through the cast unchanged.
        h_2.setBeldeRex(this.viewModel, (Boolean) this.viewModel.appPrefs.invoke());
        return Unit.INSTANCE;
    }
}
