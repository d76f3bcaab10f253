/*
 * Resuming this continuation keeps the incoming result, ORs Integer.MIN_VALUE into labelBits and
 * re-enters the collector's emit with a null value and this object as continuation.
 */
package app.gallery;

import app.gallery.batch.GalleryFlowCollector;

public final class SecondFlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final GalleryFlowCollector flow;
    public Object result;
    public int labelBits;

    public SecondFlowEmitContinuation(GalleryFlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }

}
