/*
 * Runs one transformLatest step as a suspend lambda that takes a collector and a key. invoke
 * builds a fresh instance for each key, stores both values and runs invokeSuspend, which forwards
 * the key to the collector through emit. label records progress: 0 before the emit, 1 once the
 * emit has suspended and the lambda is resumed.
 */
package app.prefs;

/**
 * The transformLatest step of a preference's changes: each key is handed on as it comes, and a
 * newer key cancels the hand-on of the one before.
 */
public final class KeyTransform extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Object collector;
    public Object key;
    public int label;

    public KeyTransform(kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
    }

    /**
     * A new instance per call keeps the collector and key of one run apart from a run that a newer
     * key has cancelled.
     */
    @Override
    public final Object invoke(Object collector, Object key, Object continuation) {
        KeyTransform transform = new KeyTransform((kotlin.coroutines.Continuation) continuation);
        transform.collector = collector;
        transform.key = key;
        return transform.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                // label is set before emit, so a resume after suspension enters case 1 and only
                // finishes, or rethrows the failure it was resumed with.
                this.label = 1;
                Object emitted = ((kotlinx.coroutines.flow.FlowCollector) this.collector).emit(this.key, this);
                if (emitted == suspended) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
