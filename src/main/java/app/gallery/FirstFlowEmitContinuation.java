/*
 * On resumption it stores the result, sets the sign bit of labelBits and calls
 * GalleryFlowCollector.emit again, passing a null value and itself as continuation.
 */
package app.gallery;

import app.gallery.batch.GalleryFlowCollector;

public final class FirstFlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final GalleryFlowCollector flow;
    public Object result;
    public int labelBits;

    public FirstFlowEmitContinuation(GalleryFlowCollector collector, kotlin.coroutines.Continuation continuation) {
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
