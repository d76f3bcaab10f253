/*
 * Coroutine body that flips the result screen's download bottom sheet between shown and hidden,
 * logging before the change. It follows the suspend-lambda create/invoke pattern and finishes
 * without suspending.
 */
package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.logging.AppLogger;
import app.logging.AdDebug;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleDownloadSheet extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel viewModel;

    public ToggleDownloadSheet(ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleDownloadSheet(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleDownloadSheet) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        AppLogger appLogger = AppLogger.INSTANCE;
        // Tags the shared logger before the debug log call. Both run on each toggle, ahead of the
        // state change.
        appLogger.tag("lorin");
        AdDebug.log();
        ResultViewModel resultViewModel = this.viewModel;
        // Mask 31743 keeps every field except bit 1024, so only showDownloadBottomSheet changes: a
        // visible sheet becomes hidden and a hidden one visible. The falses and nulls passed for
        // the kept fields are ignored.
        resultViewModel.setUiState(TTMResultUiState.copy(resultViewModel.getUiState(), false, false, false, false, false, null, false, false, false, !resultViewModel.getUiState().showDownloadBottomSheet, false, false, false, null, 31743));
        return Unit.INSTANCE;
    }
}
