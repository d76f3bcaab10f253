package app.billing.store;

import dn.d_2;

import eq.i_2;
import eq.j_2;

import en.b_2;

import zm.z_2;

/**
 * Wraps a flow so every item goes to an IndexedCollector tagged with this index.
 */
public final class IndexedFlow implements i_2 {
    public final int index;
    public final i_2 flow;

    public IndexedFlow(i_2 flow, int index) {
        this.index = index;
        this.flow = flow;
    }

    @Override // eq.i_2
    public final Object collect(j_2 flowCollector, d_2 continuation) {
        // Every branch that completes returns this same unit object.
        z_2 unit = z_2.a;
        int index = this.index;
        i_2 flow = this.flow;
        // Indices 0 to 10 pass through unchanged; any other value, including negatives, becomes
        // 11.
        switch (index) {
            case 0: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 0), continuation);
                // If collect returns the same object as b_2.c(), that object is passed up
                // unchanged; any other result becomes unit.
                return result == b_2.c() ? result : unit;
            }
            case 1: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 1), continuation);
                return result == b_2.c() ? result : unit;
            }
            case 2: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 2), continuation);
                return result == b_2.c() ? result : unit;
            }
            case 3: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 3), continuation);
                return result == b_2.c() ? result : unit;
            }
            case 4: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 4), continuation);
                return result == b_2.c() ? result : unit;
            }
            case 5: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 5), continuation);
                return result == b_2.c() ? result : unit;
            }
            case 6: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 6), continuation);
                return result == b_2.c() ? result : unit;
            }
            case 7: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 7), continuation);
                return result == b_2.c() ? result : unit;
            }
            case 8: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 8), continuation);
                return result == b_2.c() ? result : unit;
            }
            case 9: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 9), continuation);
                return result == b_2.c() ? result : unit;
            }
            case 10: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 10), continuation);
                return result == b_2.c() ? result : unit;
            }
            default: {
                Object result = flow.collect(new IndexedCollector(flowCollector, 11), continuation);
                return result == b_2.c() ? result : unit;
            }
        }
    }
}
