/*
 * Holds the suspended state of StreamState.process: the state label, the resume value and a saved
 * LayerCollection. Resuming calls process again, with 0 as its int argument.
 */
package graph.flow;

import coroutines.Continuation2;
import continuations.ContinuationBase;

public final class RetryContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final StreamState this$0;
    public LayerCollection L$0;

    public RetryContinuation(StreamState state, Continuation2 completion) {
        super(completion);
        this.this$0 = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed frame for process, and the lower bits keep
        // the state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, 0, this);
    }
}
