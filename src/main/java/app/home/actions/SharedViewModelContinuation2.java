/*
 * Holds the state of a suspended SharedViewModel.runSuspended call. invokeSuspend stores the
 * resumed value in result, flags label, and hands this object back to runSuspended.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedViewModelContinuation2 extends ContinuationImpl {

    public SharedViewModel savedViewModel;
    public Object result;
    public int label;
    public final SharedViewModel viewModel;

    public SharedViewModelContinuation2(SharedViewModel viewModel, Continuation continuation2) {
        super(continuation2);
        this.viewModel = viewModel;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // runSuspended reads result and label from this object on each resumption.
        return SharedViewModel.runSuspended(this.viewModel, this);
    }
}
