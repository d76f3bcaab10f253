/*
 * Second continuation for ValueCollector.emit, with the same shape as EmitContinuation. It saves
 * the resumed value in result and re-enters emit with a null value and itself, and emit reads back
 * its label and result fields.
 */
package app.prefs;

public final class EmitRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector owner;

    public EmitRetryContinuation(ValueCollector owner, kotlin.coroutines.Continuation continuation) {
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
