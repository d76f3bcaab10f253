/*
 * Keeps the suspended state of ActivityGuard.awaitValue between resumptions; invokeSuspend stores
 * the resumed value in value and re-enters awaitValue with a null argument and this object.
 */
package app.continuation;

import analytics.ActivityGuard;

public final class ValueResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public Object value;
    public int label;

    public ValueResultContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The high bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ActivityGuard.awaitValue(null, this);
    }
}
