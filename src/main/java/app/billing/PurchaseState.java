/*
 * Lists purchase states with their integer codes and builds a code-to-state index once at class
 * load, which PurchaseWrapper uses to translate raw purchase codes.
 */
package app.billing;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

public enum PurchaseState {

    UNSPECIFIED_STATE(0), PURCHASED(1), PENDING(2);
    public static final LinkedHashMap statesByCode;
    public final int code;

    static {
        PurchaseState[] values = values();
        int capacity = MapsKt.mapCapacity(values.length);
        // Capacity is at least 16, whatever mapCapacity returns.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (PurchaseState state : values) {
            // The keys are the boxed int codes 0, 1 and 2, so a lookup finds an entry only when
            // given an Integer.
            linkedHashMap.put(state.code, state);
        }
        statesByCode = linkedHashMap;
    }

    PurchaseState(int code) {
        this.code = code;
    }
}
