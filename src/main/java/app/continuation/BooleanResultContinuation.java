package app.continuation;

import analytics.SdkUtils;

public final class BooleanResultContinuation extends fn.d_2 {
    public Object result;
    public int label;

    public BooleanResultContinuation(dn.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters connectBillingService with this frame, whose high label bit was just set.
        return SdkUtils.connectBillingService(null, this);
    }
}
