/*
 * Holds the suspended state of ErrorProcessor.decode: the state label, the resume value, the saved
 * ErrorProcessor and a PageState. Resuming calls decode again.
 */
package pipeline.steps;

import coroutines.Continuation2;
import continuations.ContinuationBase;

public final class DecodeContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final ErrorProcessor this$0;
    public ErrorProcessor L$0;
    public PageState L$1;

    public DecodeContinuation(ErrorProcessor processor, Continuation2 completion) {
        super(completion);
        this.this$0 = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed frame for decode, and the lower bits keep
        // the state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.decode(null, this);
    }
}
