/*
 * Runs as a suspend state machine: label 0 reloads the purchases, label 1 emits the answer to the
 * collector, and label 2 finishes after a suspended emit. Each collection gets a fresh block from
 * create, which holds the shared PurchaseState and that collection's collector, so two collections
 * never share a label.
 */
package app.billing.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The flow body of PurchaseStore.refresh: reloads the purchases and emits whether the user has
 * bought premium.
 */
public final class RefreshBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseState state;
    public Object collector;
    public int label;

    public RefreshBlock(PurchaseState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RefreshBlock block = new RefreshBlock(this.state, completion);
        block.collector = value;
        return block;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((RefreshBlock) create(collector, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 1;
                // A null type list makes reload check both subscriptions and one-time products. If
                // the call suspends, the block resumes at label 1 with the Boolean as its result.
                result = PurchaseState.reload(this.state, null, this);
                if (result == suspended) {
                    return suspended;
                }
                // falls through with the reload's answer
            case 1: {
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 2;
                // The label is set to 2 first, so a resumed emit only checks for failure.
                Object emitted = ((FlowCollector) this.collector).emit(result, this);
                if (emitted == suspended) {
                    return suspended;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                // Any other label means the block was resumed without going through invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
