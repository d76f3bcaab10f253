/*
 * Coroutine body that flips the open flag of the save-image sheet state held in the view model's
 * MutableStateFlow, keeping its items and selected type.
 */
package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleSaveImageSheet extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;

    public ToggleSaveImageSheet(ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleSaveImageSheet(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleSaveImageSheet) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.getSelectedTypes();
        // Read-modify-write loop. compareAndSet fails if another writer replaced the value after
        // it was read, and the loop then retries on the newer value so no concurrent update is
        // lost.
        while (true) {
            Object value = mutableStateFlow.getValue();
            SelectSaveImageBottomSheetState selectSaveImageBottomSheetState = (SelectSaveImageBottomSheetState) value;
            // Mask 6 keeps items and currentSelectedType, so the null arguments are ignored and
            // only isOpen is replaced by its negation; for example, a closed sheet becomes open.
            if (mutableStateFlow.compareAndSet(value, SelectSaveImageBottomSheetState.copy(selectSaveImageBottomSheetState, !selectSaveImageBottomSheetState.isOpen, null, null, 6))) {
                return Unit.INSTANCE;
            }
        }
    }
}
