/*
 * Continuation object for the suspending SharedViewModel.refreshState: each resume stores the
 * incoming result in resultValue, sets the sign bit of labelState so the call counts as a resume,
 * and re-enters refreshState passing this object.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshStateContinuation extends ContinuationImpl {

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

    public RefreshStateContinuation(SharedViewModel sharedViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = sharedViewModel;
    }
}
