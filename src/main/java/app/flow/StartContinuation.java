/*
 * Keeps the suspended state of LimitGenerationRepositoryImpl.incrementLimitCount for the instance
 * in this$0, also carrying flow and index fields; invokeSuspend stores the resumed value in result
 * and calls incrementLimitCount again with 0 and this object.
 */
package app.flow;

public final class StartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final LimitGenerationRepositoryImpl this$0;
    public LimitGenerationRepositoryImpl flow;
    public int index;
    public Object result;
    public int label;

    public StartContinuation(LimitGenerationRepositoryImpl limitGenerationRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = limitGenerationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.incrementLimitCount(0, this);
    }
}
