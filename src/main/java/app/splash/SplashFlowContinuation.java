/*
 * Continuation object that carries a resumed value and a label between suspensions of
 * SplashCollector.emit.
 */
package app.splash;

import collectors.SplashCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of SplashCollector.emit; resumes by calling emit again.
public final class SplashFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SplashCollector flow;

    public SplashFlowContinuation(SplashCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label before re-entering emit with
        // this same object, so emit gets both through this continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
