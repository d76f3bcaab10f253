/*
 * Coroutine body that reacts to a result specification. When the event equals
 * ResultDefaults.INSTANCE or TextGenerationSpecification.INSTANCE, it calls h_2.setSelectedStyleId
 * with the view model and 0. For any other value it does nothing. invoke builds a fresh instance
 * through create and runs it at once.
 */
package app.home.actions;

import com.facebook.appevents.h_2;
import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import app.result.screen.ResultDefaults;
import app.result.screen.TextGenerationSpecification;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import v3.ResultSpecification;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class HandleToggleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultSpecification event;
    public final SharedViewModel viewModel;

    public HandleToggleAction(SharedViewModel sharedViewModel, ResultSpecification resultSpecification, Continuation continuation) {
        super(2, continuation);
        this.event = resultSpecification;
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultSpecification event = this.event;
        return new HandleToggleAction(this.viewModel, event, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        HandleToggleAction toggleEventAction = (HandleToggleAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        toggleEventAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Intrinsics.areEqual is null-safe, so a null event matches neither branch and the method
        // just returns Unit.
        if (Intrinsics.areEqual(this.event, ResultDefaults.INSTANCE)) {
            h_2.setSelectedStyleId(this.viewModel, 0);
        } else if (Intrinsics.areEqual(this.event, TextGenerationSpecification.INSTANCE)) {
            h_2.setSelectedStyleId(this.viewModel, 0);
        }
        return Unit.INSTANCE;
    }
}
