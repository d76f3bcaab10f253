/*
 * Coroutine body that clears the selected flag on every prompt item of the result screen config.
 * It reads the items from resultScreenConfig and builds copies of them with selected set to false.
 * It then swaps a new config holding those copies into resultScreenConfigFlow through a
 * compare-and-set loop.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import app.dratania.NegativeDrataNiaModel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import resultscreen.NegativePromptList;
import resultscreen.ResultScreenConfig;
import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class SyncSelectedItemsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;

    public SyncSelectedItemsAction(SharedViewModel sharedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncSelectedItemsAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SyncSelectedItemsAction syncedSelectedItemsAction = (SyncSelectedItemsAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        syncedSelectedItemsAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Iterable list = (Iterable) ((ResultScreenConfig) viewModel.resultScreenConfig.getValue()).getPrompts().getItems();
        // Sized to the item count, or to 10 when the items are not a Collection.
        ArrayList clearedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

        for (NegativeDrataNiaModel item : (Iterable<NegativeDrataNiaModel>) list) {
            // Each item is copied with selected false, and the item order is kept.
            clearedItems.add(NegativeDrataNiaModel.copyWithSelected(item, false));
        }
        MutableStateFlow access;
        Object value;
        // compareAndSet fails if another writer changed the flow between getValue and the set, and
        // the loop then retries. On each try, isAnimating and animationIndex come from the value
        // just read, while clearedItems stays the list built once above.
        do {
            access = this.viewModel.resultScreenConfigFlow;
        } while (!access.compareAndSet(value = access.getValue(), ((ResultScreenConfig) value).copy(new NegativePromptList(clearedItems), ((ResultScreenConfig) value).isAnimating(), ((ResultScreenConfig) value).getAnimationIndex())));
        return Unit.INSTANCE;
    }
}
