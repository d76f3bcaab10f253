/*
 * Continuation object for the suspending SharedViewModel.generate. On resume, invokeSuspend stores
 * the result in resultValue, sets the sign bit of labelState to flag a resume, and calls generate
 * again with the literal arguments false, 0, false, false, null, null plus this object; the
 * remaining fields are not touched here.
 */
package app.home.actions;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import zm.ComposeCallback;

public final class StateResumeContinuation extends ContinuationImpl {

    public int labelState;
    public final SharedViewModel viewModel;
    public SharedViewModel viewModelRef;
    public ComposeCallback stateHolder;
    public Function2 block;
    public String eventName;
    public int retryCount;
    public boolean isLoading;
    public boolean hasEmitted;
    public Object resultValue;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.viewModel.generate(false, 0, false, false, null, null, this);
    }

    public StateResumeContinuation(SharedViewModel sharedViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = sharedViewModel;
    }
}
