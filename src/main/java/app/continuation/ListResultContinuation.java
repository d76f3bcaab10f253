/*
 * Keeps the suspended state of ActivityGuard.awaitList between resumptions. invokeSuspend stores
 * the resumed value in value, not in result, then calls awaitList again with null arguments and
 * this object.
 */
package app.continuation;

import analytics.ActivityGuard;
import java.util.List;

public final class ListResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public List list;
    public Object value;
    public int label;

    public ListResultContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The high bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ActivityGuard.awaitList(null, null, null, this);
    }
}
