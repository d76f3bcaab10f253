/*
 * Keeps the suspended state of SdkUtils.connectBillingService between resumptions; invokeSuspend
 * saves the resumed value in result and calls that method again with this object.
 */
package app.continuation;

import analytics.SdkUtils;

public final class BooleanResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public BooleanResultContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return SdkUtils.connectBillingService(null, this);
    }
}
