/*
 * A continuation that, when resumed, keeps the resumed result on itself and calls
 * ValueCollector.emit again with a null value and itself as the continuation.
 */
package app.batchresult.ui;

import app.prefs.ValueCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public final ValueCollector collector;

    public FlowEmitContinuation(ValueCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets label's sign bit while keeping its lower bits.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }

    public Object result;

    public int label;

}
