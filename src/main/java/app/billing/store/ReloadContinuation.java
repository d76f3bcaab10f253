/*
 * Holds PurchaseState.reload's values across a suspension point: the current state, a flag, an
 * iterator and two collections. When resumed, it calls the static reload again with owner, null
 * and itself.
 */
package app.billing.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class ReloadContinuation extends ContinuationImpl {
    public PurchaseState current;
    public Boolean flag;
    public Iterator iterator;
    public final PurchaseState owner;
    public Collection collected = null;
    public Collection items = null;
    public Object result;
    public int label;

    public ReloadContinuation(PurchaseState purchaseState, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = purchaseState;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return PurchaseState.reload(this.owner, null, this);
    }
}
