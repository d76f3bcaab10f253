/*
 * Routes a ResultSpecification to follow-up work on the SharedViewModel. The body checks the
 * spec's type and launches two independent coroutines in the view model's scope: a list refresh or
 * a list load, plus a HandleToggleAction built from the same spec. It returns as soon as both are
 * launched, without waiting, and nothing orders the two launched jobs against each other. A spec
 * of any other type starts nothing.
 */
package app.home.actions;

import androidx.lifecycle.ViewModelKt;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import v3.ResultSpecification;
import app.result.screen.ResultDefaults;
import app.result.screen.TextGenerationSpecification;

public final class ActionDispatchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultSpecification action;
    public final SharedViewModel viewModel;

    public ActionDispatchContinuation(SharedViewModel sharedViewModel, ResultSpecification resultSpecification, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
        this.action = resultSpecification;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, bound to the caller's continuation,
        // and runs it; invokeSuspend has no suspension point, so the result is always Unit.
        ActionDispatchContinuation rcVar = (ActionDispatchContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        rcVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionDispatchContinuation(this.viewModel, this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, it is rethrown here instead of running the
        // body.
        ResultKt.throwOnFailure(obj);
        ResultSpecification resultSpecification = this.action;
        boolean z = resultSpecification instanceof TextGenerationSpecification;
        SharedViewModel sharedViewModel = this.viewModel;
        // TextGenerationSpecification is tested first, so a spec that is an instance of both types
        // takes this branch.
        if (z) {
            sharedViewModel.getClass();
            // Jobs in viewModelScope are cancelled when the view model is cleared, so this refresh
            // and the toggle job stop with it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new ListRefreshTask(sharedViewModel).run((Continuation) continuation));
            BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleToggleAction(sharedViewModel, resultSpecification, null));
        } else if (resultSpecification instanceof ResultDefaults) {
            sharedViewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> ListLoadCoroutineKt.listLoadCoroutine(sharedViewModel, (Continuation) continuation));
            BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleToggleAction(sharedViewModel, resultSpecification, null));
        }
        return Unit.INSTANCE;
    }
}
