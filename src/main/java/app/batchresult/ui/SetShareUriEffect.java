/*
 * Coroutine body that writes a share URI and the showSavedToast flag into the view model's uiState
 * and keeps every other field of the current state. The URI goes through String.valueOf, so a null
 * Uri becomes the text "null" instead of failing the non-null check.
 */
package app.batchresult.ui;

import android.net.Uri;

import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SetShareUriEffect extends SuspendLambda implements Function2<Object, Object, Object> {


    public final boolean showSavedToast;
    public final BatchUpScaleResultViewModel viewModel;
    public final Uri shareUri;

    public SetShareUriEffect(BatchUpScaleResultViewModel viewModel, Uri shareUri, boolean showSavedToast, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.shareUri = shareUri;
        this.showSavedToast = showSavedToast;
    }


    public final Object invokeSuspend(Object result) {
        ResultViewModelState oldValue;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        ResultKt.throwOnFailure(result);

        MutableStateFlow stateFlow = viewModel.uiState;


        // Retry until the compare-and-set wins against concurrent updates
        do {
            // Mask 207 restores loading, list, selected image, error text, all-saved and saving
            // flags from the old state, so the nulls and falses passed for them are ignored; only
            // the share URI and toast flag change.
            oldValue = (ResultViewModelState) stateFlow.getValue();
        } while (!stateFlow.compareAndSet(oldValue, ResultViewModelState.copy(oldValue, false, null, null, null, String.valueOf(shareUri), showSavedToast, false, false, 207)));

        return Unit.INSTANCE;
    }

    public final Continuation create(Object value, Continuation completion) {
        // The new instance reuses the captured view model, URI and flag and ignores value.
        SetShareUriEffect setShareUriEffect = new SetShareUriEffect(viewModel, shareUri, showSavedToast, completion);

        return setShareUriEffect;
    }

    public Object invoke(Object value, Object completion) {
        return ((SetShareUriEffect) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
