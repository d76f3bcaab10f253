/*
 * Continuation for a suspended emit: on resumption it records the resume value, flags label, and
 * calls collector.emit with a null value and itself, returning whatever emit returns.
 */
package flow.collect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public FlowCollectContinuation(FlowCollector clearEvent, Continuation Continuation2) {
        super(Continuation2);
        this.collector = clearEvent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
