/*
 * Coroutine body that sets the customize bottom sheet's visibility to a value fixed at
 * construction, leaving the rest of the result UI state unchanged.
 */
package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateCustomizeSheet extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;
    /**
     * A target visibility, not a toggle: repeating the call with the same value leaves the state
     * as it was.
     */
    public final boolean showCustomize;

    public UpdateCustomizeSheet(ResultViewModel resultViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resultViewModel;
        this.showCustomize = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The fresh instance keeps both the view model and the target value, so each launch
        // applies the same setting.
        return new UpdateCustomizeSheet(this.viewModel, this.showCustomize, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateCustomizeSheet) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ResultViewModel resultViewModel = this.viewModel;
        // Mask 32765 is 32767 minus 2, so only showCustomizeBottomSheet comes from the arguments.
        // For example, showCustomize = true opens the sheet whatever its state before.
        resultViewModel.setUiState(TTMResultUiState.copy(resultViewModel.getUiState(), false, this.showCustomize, false, false, false, null, false, false, false, false, false, false, false, null, 32765));
        return Unit.INSTANCE;
    }
}
