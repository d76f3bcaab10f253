/*
 * Keeps the manager, selector, queue and label of a suspended SelectorManager.select call.
 * invokeSuspend stores the resumed value, sets the highest label bit while keeping the other bits,
 * and calls the static select with the owner, two nulls and itself; IOException passes through.
 */
package nio.selector;

import java.io.IOException;
import java.nio.channels.Selector;

import coroutine.Continuation2;

import coroutineimpl.ContinuationBase;

public final class SelectorSelectContinuation extends ContinuationBase {
    public SelectorManager manager;
    public Selector selector;
    public LockFreeQueue queue;
    public Object result;
    public final SelectorManager owner;
    public int label;

    public SelectorSelectContinuation(SelectorManager owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= 0x80000000;
        return SelectorManager.select(this.owner, null, null, this);
    }
}
