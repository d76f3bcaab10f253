package app.billing2;

import fn.d_2;

/**
 * Holds loadWithRetry's locals across suspension: collector, index, stage and label.
 */
public final class FlowContinuation extends d_2 {
    public Settings collector;
    public int index;
    public final CipherConfigLoader owner;
    public CipherConfigLoader stage;
    public Object result;
    public int label;

    public FlowContinuation(CipherConfigLoader cipherConfigLoader, dn.d_2 continuation) {
        super(continuation);
        this.owner = cipherConfigLoader;
    }

    @Override // fn.d_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadWithRetry with this object; the high label bit marks the call as a resume.
        return this.owner.loadWithRetry(0, this);
    }
}
