/*
 * Coroutine body that records a failed result: source must be an ArtError, its message becomes the
 * state's error text and the image list is emptied, so toViewState then yields NoImagesState. The
 * update runs in the same read, copy and compare-and-set loop as the other state updaters.
 */
package app.batchresult.ui;

import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.EmptyList;

import result.ArtError;
import result.ArtResult;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UpdateUriFromSource extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BatchUpScaleResultViewModel viewModel;
    public final ArtResult source;

    public UpdateUriFromSource(BatchUpScaleResultViewModel viewModel, ArtResult source, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.viewModel = viewModel;
    }

    public final Object invokeSuspend(Object result) {
        ResultViewModelState oldValue;
        String errorMessage;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlow = viewModel.uiState;


        // Retry until the compare-and-set wins against concurrent updates
        do {
            // Mask 244 keeps the selected image, share URI, toast and saving flags; loading
            // becomes false.
            oldValue = (ResultViewModelState) stateFlow.getValue();
            // The message is read again on each retry; the cast throws if source is not an
            // ArtError, and a null message makes the state constructor throw.
            errorMessage = ((ArtError) source).getMessage();

        } while (!stateFlow.compareAndSet(oldValue, ResultViewModelState.copy(oldValue, false, EmptyList.INSTANCE, null, errorMessage, null, false, false, false, 244)));

        return Unit.INSTANCE;
    }

    public final Continuation create(Object value, Continuation completion) {
        UpdateUriFromSource updateUriFromSource = new UpdateUriFromSource(viewModel, source, completion);

        return updateUriFromSource;
    }

    public Object invoke(Object value, Object completion) {
        return ((UpdateUriFromSource) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
