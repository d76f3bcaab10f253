/*
 * Saves the manager, selector and label of a suspended SelectorManager.register call. On
 * resumption, invokeSuspend stores the incoming value, forces the top bit of label on and
 * re-enters register with null and this continuation.
 */
package nio.selector;

import java.io.IOException;
import java.nio.channels.Selector;

import coroutine.Continuation2;

import coroutineimpl.ContinuationBase;

public final class SelectorRegisterContinuation extends ContinuationBase {
    public SelectorManager manager;
    public Selector selector;
    public Object result;
    public final SelectorManager owner;
    public int label;

    public SelectorRegisterContinuation(SelectorManager owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.register(null, this);
    }
}
