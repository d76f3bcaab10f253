/*
 * Holds the suspended state of LayerCollection.mapItems: the state label, the resume value and the
 * saved locals, including Dimensions and the Iterator of a loop that spans a suspension.
 */
package graph.flow;

import ads.geometry.Dimensions;
import coroutines.Continuation2;
import continuations.ContinuationBase;

import java.util.Iterator;

public final class MapContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final LayerCollection this$0;
    public LayerCollection L$0;
    public Dimensions L$1;
    public Iterator L$2;

    public MapContinuation(LayerCollection collection, Continuation2 completion) {
        super(completion);
        this.this$0 = collection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumed frame for mapItems, and the lower bits keep
        // the state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mapItems(null, this);
    }
}
