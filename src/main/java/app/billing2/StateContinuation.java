/*
 * Holds CipherConfigLoader.fetchConfig's loader stage across a suspension. When resumed, it stores
 * the value in result and calls fetchConfig(this) on owner.
 */
package app.billing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final CipherConfigLoader owner;
    public CipherConfigLoader stage;
    public Object result;
    public int label;

    public StateContinuation(CipherConfigLoader cipherConfigLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = cipherConfigLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the lower bits still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchConfig(this);
    }
}
