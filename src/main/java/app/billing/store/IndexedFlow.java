/*
 * Wraps a Flow so that each collection goes through an IndexedCollector tagged with this flow's
 * index, then returns either the suspension marker or Unit. The index only chooses the tag passed
 * to IndexedCollector. The wrapped flow and the downstream collector are the same in every branch.
 * PurchaseStore.refresh uses it with index 0.
 */
package app.billing.store;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

public final class IndexedFlow implements Flow {
    /**
     * Tag given to each new IndexedCollector. Values 0 through 10 pass through unchanged, and any
     * other value is sent as 11.
     */
    public final int index;
    /**
     * Upstream flow, collected afresh on every collect call, each time with a new
     * IndexedCollector.
     */
    public final Flow flow;

    public IndexedFlow(Flow flow, int index) {
        this.index = index;
        this.flow = flow;
    }

    /**
     * Never suspends on its own. Any suspension comes from the wrapped flow's collect, whose
     * marker is returned unchanged so the caller resumes later.
     */
    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Flow flow = this.flow;
        // Each case makes the same call with its own literal tag, so index 3 collects through
        // IndexedCollector(flowCollector, 3).
        switch (index) {
            case 0: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 0), continuation);
                // If collect returns the same object as IntrinsicsKt.getCOROUTINE_SUSPENDED(), that object is passed up
                // unchanged; any other result becomes unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            case 1: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 1), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            case 2: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 2), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            case 3: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 3), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            case 4: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 4), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            case 5: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 5), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            case 6: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 6), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            case 7: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 7), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            case 8: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 8), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            case 9: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 9), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            case 10: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 10), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
            // Negative indexes and indexes of 11 or more land here, so both 42 and -1 collect with
            // tag 11.
            default: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 11), continuation);
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
            }
        }
    }
}
