/*
 * Two-argument suspend block whose create and invoke both ignore their first argument and build a
 * fresh instance around the given continuation.
 */
package network.call;

import continuations.SuspendBlock;
import coroutines.Continuation2;
import functions.Function2;
import results.ResultChecks;
import suspension.SuspendMarkers;
import types.UnitValue;

/**
 * Response handler that ignores the response and completes immediately.
 */
public final class CallLambda extends SuspendBlock implements Function2 {
    public CallLambda(Continuation2 Continuation2) {
        super(2, Continuation2);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 Continuation2) {
        return new CallLambda(Continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Continuation2, or the cast throws. invokeSuspend runs
        // synchronously and its result is dropped, so invoke returns UnitValue.INSTANCE unless
        // throwOnFailure throws.
        Continuation2 continuation = (Continuation2) obj2;
        CallLambda lambda = new CallLambda(continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarkers.getSuspended();
        ResultChecks.throwOnFailure(obj);
        return UnitValue.INSTANCE;
    }
}
