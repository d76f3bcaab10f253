/*
 * The list arrives through create, which stores it in items for invokeSuspend to read; invoke
 * always builds a fresh instance that way, so the field is never read unset. Nothing from the
 * previous model is carried into the new one.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.pribevex.DrataNiaUiModel;
import kotlin.Unit;

/**
 * Collects each new prompt-history list and replaces the whole drataNiaState value with a new
 * DrataNiaUiModel built from it.
 */
public final class ItemsUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;
    public Object items;

    public ItemsUpdateContinuation(SharedViewModel sharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemsUpdateContinuation items = (ItemsUpdateContinuation) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        items.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ItemsUpdateContinuation itemsContinuation = new ItemsUpdateContinuation(this.viewModel, continuation);
        itemsContinuation.items = obj;
        return itemsContinuation;
    }

    @Override
    public final Object invokeSuspend(Object items) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before the state changes.
        ResultKt.throwOnFailure(items);
        List itemsList = (List) this.items;
        SharedViewModel sharedViewModel = this.viewModel;
        DrataNiaUiModel drataNiaUiModel = (DrataNiaUiModel) sharedViewModel.drataNiaState.getValue();
        Collection<?> arrayList = itemsList;
        // An empty list is swapped for the shared EmptyList.INSTANCE, so every empty update hands
        // the model the same object; a non-empty list is passed on as the same reference.
        if (arrayList.isEmpty()) {
            arrayList = EmptyList.INSTANCE;
        }
        List<?> list = (List<?>) arrayList;
        drataNiaUiModel.getClass();
        // Example: receiving [a, b] sets a model built from [a, b]; receiving [] sets one built
        // from EmptyList.
        DrataNiaUiModel drataNiaUiModel1 = new DrataNiaUiModel(list);
        sharedViewModel.drataNiaState.setValue(drataNiaUiModel1);
        return Unit.INSTANCE;
    }
}
