/*
 * Holds the suspended state of LayerCollection.lookup: the state label, the resume value, a saved
 * LayerCollection, a Function1 and a LookupInput. Resuming calls lookup again with this object.
 */
package graph.flow;

import coroutines.Continuation2;
import continuations.ContinuationBase;
import items.LookupInput;
import functions.Function1;

public final class LookupContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final LayerCollection this$0;
    public LayerCollection L$0;
    public Function1 L$1;
    public LookupInput L$2;

    public LookupContinuation(LayerCollection collection, Continuation2 completion) {
        super(completion);
        this.this$0 = collection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed frame for lookup, and the lower bits keep
        // the state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookup(null, this);
    }
}
