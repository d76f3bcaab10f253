/*
 * Carries the manager, queue and label of a suspended SelectorManager.receiveOrNull call. Resuming
 * it records the value, sets the top label bit and calls receiveOrNull on the owner with null and
 * itself.
 */
package nio.selector;

import coroutine.Continuation2;

import coroutineimpl.ContinuationBase;

public final class SelectorSuspendContinuation extends ContinuationBase {
    public SelectorManager manager;
    public LockFreeQueue queue;
    public Object result;
    public final SelectorManager owner;
    public int label;

    public SelectorSuspendContinuation(SelectorManager owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.receiveOrNull(null, this);
    }
}
