/*
 * Continuation object for the suspending SharedViewModel.loadState: on resume, invokeSuspend saves
 * the result in resultValue, sets the sign bit of labelState to mark a resume, and re-enters
 * loadState with this same object.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {

    public int labelState;

    public final SharedViewModel viewModel;

    public SharedViewModel viewModelRef;

    public Object resultValue;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.labelState |= Integer.MIN_VALUE;
        return SharedViewModel.loadState(this.viewModel, this);
    }

    public LoadStateContinuation(SharedViewModel sharedViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = sharedViewModel;
    }
}
