/*
 * Keeps the suspended state of LimitGenerationRepositoryImpl.observeLimitCounts for the instance
 * in this$0, also carrying a flow field; invokeSuspend stores the resumed value in result and
 * re-enters observeLimitCounts with this object.
 */
package app.flow;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final LimitGenerationRepositoryImpl this$0;
    public LimitGenerationRepositoryImpl flow;
    public Object result;
    public int label;

    public StepContinuation(LimitGenerationRepositoryImpl limitGenerationRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = limitGenerationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observeLimitCounts(this);
    }
}
