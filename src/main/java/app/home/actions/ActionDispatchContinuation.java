package app.home.actions;

import androidx.lifecycle.ViewModelKt;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import ln.Function2;
import bq.CoroutineScope;
import dn.Continuation2;
import en.CoroutineSingletons;
import fn.SuspendLambda;
import kd.ResultKt;
import sd.BuildersKt;
import zm.Unit;
import v3.ResultSpecification;
import app.result.screen.ResultDefaults;
import app.result.screen.TextGenerationSpecification;

/**
 * Routes a ResultSpecification. Text-generation specs start ListRefreshTask, ResultDefaults start
 * ListLoadCoroutine, and both also start HandleToggleAction. Any other type does nothing.
 */
public final class ActionDispatchContinuation extends SuspendLambda implements Function2 {
    public final ResultSpecification action;
    public final SharedViewModel viewModel;

    public ActionDispatchContinuation(SharedViewModel sharedViewModel, ResultSpecification resultSpecification, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
        this.action = resultSpecification;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionDispatchContinuation rcVar = (ActionDispatchContinuation) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        rcVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ActionDispatchContinuation(this.viewModel, this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ResultSpecification resultSpecification = this.action;
        boolean z = resultSpecification instanceof TextGenerationSpecification;
        SharedViewModel sharedViewModel = this.viewModel;
        if (z) {
            sharedViewModel.getClass();
            // Each coroutine is launched on its own in the view-model scope. Their completion
            // order is not fixed, and this body returns without waiting for either.
            BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), null, 0, new ListRefreshTask(sharedViewModel, null), 3);
            BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), null, 0, new HandleToggleAction(sharedViewModel, resultSpecification, null), 3);
        } else if (resultSpecification instanceof ResultDefaults) {
            sharedViewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), null, 0, new ListLoadCoroutine(sharedViewModel, null), 3);
            BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), null, 0, new HandleToggleAction(sharedViewModel, resultSpecification, null), 3);
        }
        return Unit.INSTANCE;
    }
}
