package app.billing.store;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector IndexedFlow puts before downstream; index 0 (the purchase refresh) hands each
 * value on as it is, index 9 whether the splash's config state is an error.
 */
public final class IndexedCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int index;

    public IndexedCollector(FlowCollector downstream, int index) {
        this.downstream = downstream;
        this.index = index;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Index 9 (the splash's initializer state) hands on whether the config load failed.
        if (this.index == 9) {
            return this.downstream.emit(value instanceof app.billing2.ErrorState, continuation);
        }
        return this.downstream.emit(value, continuation);
    }
}
