/*
 * Holds the suspended state of PageState.encode: the state label, the resume value, the saved
 * PageState and a FrameListener. Resuming calls encode again.
 */
package pipeline.steps;

import coroutines.Continuation2;
import continuations.ContinuationBase;

public final class EncodeContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final PageState this$0;
    public PageState L$0;
    public FrameListener L$1;

    public EncodeContinuation(PageState state, Continuation2 completion) {
        super(completion);
        this.this$0 = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed frame for encode, and the lower bits keep
        // the state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.encode(null, this);
    }
}
