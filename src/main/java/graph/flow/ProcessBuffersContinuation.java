/*
 * Holds the suspended state of LayerCollection.processBuffers: the state label, the resume value,
 * three saved FloatBuffers and the Iterator of a loop that spans a suspension. Resuming calls
 * processBuffers again with this object.
 */
package graph.flow;

import coroutines.Continuation2;
import continuations.ContinuationBase;

import java.nio.FloatBuffer;
import java.util.Iterator;

public final class ProcessBuffersContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final LayerCollection this$0;
    public LayerCollection L$0;
    public FloatBuffer L$1;
    public FloatBuffer L$2;
    public FloatBuffer L$3;
    public Iterator L$4;

    public ProcessBuffersContinuation(LayerCollection collection, Continuation2 completion) {
        super(completion);
        this.this$0 = collection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed frame for processBuffers, and the lower bits
        // keep the state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processBuffers(null, null, null, this);
    }
}
