/*
 * Saves the suspended state of SuspendingFlowCollector.invoke, namely its state label and the
 * value it is resumed with. On resumption it calls invoke again with itself as the continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedbackContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final SuspendingFlowCollector this$0;

    public FeedbackContinuation(SuspendingFlowCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
