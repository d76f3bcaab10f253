package app.billing.store;

import fn.d_2;

import java.util.Collection;
import java.util.Iterator;

/**
 * Carries reload's locals across suspension: current state, flag, iterator and both collections.
 */
public final class ReloadContinuation extends d_2 {
    public PurchaseState current;
    public Boolean flag;
    public Iterator iterator;
    public final PurchaseState owner;
    public Collection collected = null;
    public Collection items = null;
    public Object result;
    public int label;

    public ReloadContinuation(PurchaseState purchaseState, dn.d_2 continuation) {
        super(continuation);
        this.owner = purchaseState;
    }

    @Override // fn.d_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static reload with a null second argument; the high label bit marks a
        // resume.
        return PurchaseState.reload(this.owner, null, this);
    }
}
