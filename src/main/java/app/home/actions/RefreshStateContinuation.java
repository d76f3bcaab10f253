package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import dn.Continuation2;
import fn.ContinuationBase;

/**
 * Continuation for SharedViewModel.refreshState. Each resume saves the result, sets the sign bit
 * of labelState and calls refreshState again with this object.
 */
public final class RefreshStateContinuation extends ContinuationBase {

    public int labelState;

    public final SharedViewModel viewModel;

    public SharedViewModel viewModelRef;

    public Object resultValue;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.labelState |= Integer.MIN_VALUE;
        return SharedViewModel.refreshState(this.viewModel, this);
    }

    public RefreshStateContinuation(SharedViewModel sharedViewModel, Continuation2 continuation) {
        super(continuation);
        this.viewModel = sharedViewModel;
    }
}
