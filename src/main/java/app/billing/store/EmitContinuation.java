package app.billing.store;

import fn.d_2;

/**
 * Holds emit's result and resume label while IndexedCollector is suspended.
 */
public final class EmitContinuation extends d_2 {
    public final IndexedCollector owner;
    public Object result;
    public int label;

    public EmitContinuation(IndexedCollector indexedCollector, dn.d_2 continuation) {
        super(continuation);
        this.owner = indexedCollector;
    }

    @Override // fn.d_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value; the high label bit marks this as a resume.
        return this.owner.emit(null, this);
    }
}
