package app.flow2;

import coroutines.Continuation2;
import continuations.ContinuationBase;

/**
 * Resume frame for collectValues. It has no L$ fields, so no locals are kept across suspension.
 */
public final class FeedbackContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final SuspendingFlowCollector this$0;

    public FeedbackContinuation(SuspendingFlowCollector collector, Continuation2 completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so collectValues continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectValues(null, this);
    }
}
