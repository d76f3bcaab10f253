/*
 * Stores each received model list through setModelsList and, if the UI state has no selected model
 * yet, calls selectDefaultModel. Once a model is selected, later lists replace the stored list but
 * leave the selection as it is.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReloadCollectionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;
    public Object items;

    public ReloadCollectionContinuation(SharedViewModel sharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadCollectionContinuation g4Var = (ReloadCollectionContinuation) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        g4Var.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReloadCollectionContinuation loadCollectionContinuation = new ReloadCollectionContinuation(this.viewModel, continuation);
        // The list is kept in items for invokeSuspend; invoke always goes through create, so it is
        // set before use.
        loadCollectionContinuation.items = obj;
        return loadCollectionContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        SharedViewModel sharedViewModel = this.viewModel;
        com.facebook.appevents.h_2.setModelsList(sharedViewModel, list);
        // The check runs after the list is stored, so selectDefaultModel is called with the new
        // list already in place; e.g. the first list arriving while selectedModel is null triggers
        // a default choice.
        if (((SharedUiState) sharedViewModel.uiState.getValue()).selectedModel == null) {
            sharedViewModel.selectDefaultModel();
        }
        return Unit.INSTANCE;
    }
}
