/*
 * Continuation that resumes ValueCollector.emit after a suspension. invokeSuspend keeps the
 * resumed value in result and calls emit again with a null value and itself, so emit restores its
 * progress from result and label.
 */
package app.prefs;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector owner;

    public EmitContinuation(ValueCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
