package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import java.util.List;

import dn.Continuation2;
import en.CoroutineSingletons;
import fn.SuspendLambda;
import kd.ResultKt;
import ln.Function2;
import zm.Unit;

/**
 * Stores each received model list in the view model, and selects a default model only when none is
 * selected yet.
 */
public final class ReloadCollectionContinuation extends SuspendLambda implements Function2 {
    public final SharedViewModel viewModel;
    public Object items;

    public ReloadCollectionContinuation(SharedViewModel sharedViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadCollectionContinuation g4Var = (ReloadCollectionContinuation) create((List) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        g4Var.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        ReloadCollectionContinuation loadCollectionContinuation = new ReloadCollectionContinuation(this.viewModel, continuation);
        loadCollectionContinuation.items = obj;
        return loadCollectionContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        SharedViewModel sharedViewModel = this.viewModel;
        // The models are updated before the check, so any default chosen below is chosen after the
        // new list is stored.
        com.facebook.appevents.SharedViewModelActions.updateModels(sharedViewModel, list);
        // Only a null selection triggers a default. A non-null selection is kept as is, whatever
        // the new list holds.
        if (((SharedUiState) sharedViewModel.uiState.getValue()).selectedModel == null) {
            SharedViewModel.selectDefaultModel(sharedViewModel);
        }
        return Unit.INSTANCE;
    }
}
