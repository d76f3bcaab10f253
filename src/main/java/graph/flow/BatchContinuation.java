/*
 * Holds the suspended state of LayerCollection.processBatch: the state label, the resume value and
 * the saved locals. Those locals include the Iterator of a loop that spans a suspension.
 */
package graph.flow;

import coroutines.Continuation2;
import continuations.ContinuationBase;
import items.ItemSource;

import java.util.Iterator;

public final class BatchContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final LayerCollection this$0;
    public Object L$0;
    public ItemSource L$1;
    public Iterator L$2;

    public BatchContinuation(LayerCollection collection, Continuation2 completion) {
        super(completion);
        this.this$0 = collection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed frame for processBatch, and the lower bits
        // keep the state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processBatch(this);
    }
}
