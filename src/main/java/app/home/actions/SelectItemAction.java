/*
 * Coroutine body that makes the mode at index the selected one. It looks the mode up in modeList
 * and rebuilds the list, setting the selected flag on every mode that shares that mode's parameter
 * and clearing it on the rest. It stores the new list and the chosen mode through h_2, then writes
 * index into the UI state. An index outside the list changes nothing.
 */
package app.home.actions;

import com.facebook.appevents.h_2;
import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.model.Mode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SelectItemAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedViewModel viewModel;
    public final int index;

    public SelectItemAction(SharedViewModel sharedViewModel, int index, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharedViewModel;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectItemAction(this.viewModel, this.index, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SelectItemAction selectModeAction = (SelectItemAction) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        selectModeAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // getOrNull returns null for an index below zero or at or past the size, which skips the
        // whole update.
        Mode mode = (Mode) CollectionsKt.getOrNull((List<Mode>) ((SharedUiState) viewModel.uiState.getValue()).modeList, index);
        if (mode != null) {
            int selectedIndex = index;
            Iterable modeList = (Iterable) ((SharedUiState) viewModel.uiState.getValue()).modeList;
            // Sized to the source list's size, or to 10 when modeList is not a Collection.
            ArrayList updatedModes = new ArrayList(CollectionsKt.collectionSizeOrDefault(modeList, 10));
            for (Object value : modeList) {
                Mode current = (Mode) value;
                String selectedParameter = mode.parameter;
                String currentParameter = current.parameter;
                // Matching is by parameter, not by position. With modes whose parameters are a, b,
                // a and index 0, both modes with a are selected and b is cleared. Two null
                // parameters also count as equal.
                updatedModes.add(Intrinsics.areEqual(selectedParameter, currentParameter) ? Mode.withSelected(current, true) : Mode.withSelected(current, false));
            }
            h_2.setModeList(viewModel, CollectionsKt.toList(updatedModes));
            h_2.setSelectedMode(viewModel, mode);
            // The UI state copy carrying selectedIndex is written last, after the new list and the
            // selected mode are stored.
            viewModel.updateUiState(SharedUiState.copy((SharedUiState) viewModel.uiState.getValue(), null, null, null, null, null, 0, 0.0f, null, 0.0f, 0.0f, null, false, false, false, false, null, null, null, null, selectedIndex, null, null, null, null, null, 0, false, false, null, 0, null, null, null, null, null, false, null, false, false, null, false, false, false, false, false, null, null, false, false, null, -1048577, 1048575));
        }
        return Unit.INSTANCE;
    }
}
