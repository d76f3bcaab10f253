package app.result.screen;

import com.valrebex.home.screens.result_screen.ResultViewModel;

import ln.Function2;

/**
 * Coroutine body that sets the loading flag in the result UI state.
 */
public final class SetLoadingStateLambda extends fn.l_2 implements Function2 {
    public final ResultViewModel resultViewModel;
    public final boolean loading;

    public SetLoadingStateLambda(ResultViewModel resultViewModel, boolean z, dn.d_2 continuation2) {
        super(2, continuation2);
        this.resultViewModel = resultViewModel;
        this.loading = z;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation2) {
        return new SetLoadingStateLambda(this.resultViewModel, this.loading, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLoadingStateLambda) create((bq.k0_2) obj, (dn.d_2) obj2)).invokeSuspend(zm.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);

        ResultViewModel viewModel = this.resultViewModel;
        // Only the loading argument varies; every other argument is fixed. Reordering the copy
        // parameters would move the flag onto another field.
        TTMResultUiState remixUiState = TTMResultUiState.copy(viewModel.getState(), false, false, false, false, false, null, false, false, false, false, false, loading, false, null, 28671);
        // The whole state is replaced with the copy built from the value read just above.
        viewModel.uiState.setValue(remixUiState);
        return zm.z_2.a;
    }
}
