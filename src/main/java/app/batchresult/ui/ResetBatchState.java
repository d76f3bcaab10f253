/*
 * Coroutine body that puts the view model's uiState back into a loading state with no images. It
 * loops, reading the current state and compare-and-setting a copy, until no other writer has
 * changed the state in between.
 */
package app.batchresult.ui;

import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.EmptyList;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ResetBatchState extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BatchUpScaleResultViewModel viewModel;

    public ResetBatchState(BatchUpScaleResultViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    public final Object invokeSuspend(Object result) {
        ResultViewModelState oldValue;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        ResultKt.throwOnFailure(result);

        MutableStateFlow stateFlow = viewModel.uiState;

        // Retry until the compare-and-set wins against concurrent updates
        do {
            // Mask 244 (4+16+32+64+128) keeps the old selected image, share URI, toast and saving
            // flags; isLoading becomes true and the list and error text become empty. The null
            // passed for the selected image is ignored because bit 4 restores it.
            oldValue = (ResultViewModelState) stateFlow.getValue();
        } while (!stateFlow.compareAndSet(oldValue, ResultViewModelState.copy(oldValue, true, EmptyList.INSTANCE, null, "", null, false, false, false, 244)));

        return Unit.INSTANCE;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ResetBatchState(viewModel, completion);
    }

    public Object invoke(Object value, Object completion) {
        return ((ResetBatchState) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
