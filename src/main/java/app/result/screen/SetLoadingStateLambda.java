/*
 * Coroutine body that writes a loading flag into the result view model's TTMResultUiState. It
 * reads the current state, builds a copy that carries the loading value, and sets that copy back,
 * in one step with no suspension.
 */
package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import kotlin.jvm.functions.Function2;

public final class SetLoadingStateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultViewModel resultViewModel;
    public final boolean loading;

    public SetLoadingStateLambda(ResultViewModel resultViewModel, boolean z, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.resultViewModel = resultViewModel;
        // Captured once at construction and carried by create into each copy.
        this.loading = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new SetLoadingStateLambda(this.resultViewModel, this.loading, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLoadingStateLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);

        ResultViewModel viewModel = this.resultViewModel;
        // loading is the only argument taken from this lambda; the other values are fixed
        // literals. Which of them replace current values is decided inside copy, together with the
        // final int passed to it.
        TTMResultUiState remixUiState = TTMResultUiState.copy(viewModel.getUiState(), false, false, false, false, false, null, false, false, false, false, false, loading, false, null, 28671);
        viewModel.setUiState(remixUiState);
        return kotlin.Unit.INSTANCE;
    }
}
