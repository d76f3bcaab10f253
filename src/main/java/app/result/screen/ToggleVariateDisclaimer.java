/*
 * Coroutine body that flips the variate disclaimer sheet and records in shared preferences that
 * the disclaimer has been shown. Like the other toggles, it rebuilds the UI state through copy and
 * runs without suspending.
 */
package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.mirevel.AnalyticsTracker;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleVariateDisclaimer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;

    public ToggleVariateDisclaimer(ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleVariateDisclaimer(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleVariateDisclaimer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ResultViewModel resultViewModel = this.viewModel;
        // Mask 30719 is 32767 minus 2048, so only showVariateDisclaimerSheet takes the new value,
        // the negation of the current one. All other fields are copied over.
        resultViewModel.setUiState(TTMResultUiState.copy(resultViewModel.getUiState(), false, false, false, false, false, null, false, false, false, false, !resultViewModel.getUiState().showVariateDisclaimerSheet, false, false, null, 30719));
        // The preference is written as true on every call, including when the toggle hides the
        // sheet, and only after the UI state has been updated.
        AnalyticsTracker.putPref("variate_disclaimer_shown", Boolean.TRUE, resultViewModel.getPref().getSharedPreferences());
        return Unit.INSTANCE;
    }
}
