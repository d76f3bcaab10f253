/*
 * Holds CipherConfigLoader.loadWithRetry's values across a suspension: a Settings collector, an
 * index and a loader stage. When resumed, it calls loadWithRetry(0, this) on owner.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Settings collector;
    public int index;
    public final CipherConfigLoader owner;
    public CipherConfigLoader stage;
    public Object result;
    public int label;

    public FlowContinuation(CipherConfigLoader cipherConfigLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = cipherConfigLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the lower bits still mark the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadWithRetry(0, this);
    }
}
