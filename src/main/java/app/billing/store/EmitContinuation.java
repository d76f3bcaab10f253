/*
 * Keeps the state of a suspended IndexedCollector.emit call. When resumed, it stores the value in
 * result and re-enters emit with null and itself.
 */
package app.billing.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final IndexedCollector owner;
    public Object result;
    public int label;

    public EmitContinuation(IndexedCollector indexedCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = indexedCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit leaves the low bits that mark the resume point unchanged: label 1
        // becomes -2147483647, and masking with Integer.MAX_VALUE still gives 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
