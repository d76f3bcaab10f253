/*
 * Four interest kinds, each carrying a distinct single-bit int, so they can be OR-ed into one mask
 * and cleared one by one.
 */
package nio.selector;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public enum SelectInterest {
    READ(1),
    WRITE(4),
    ACCEPT(16),
    CONNECT(8);

    public static final SelectInterest[] ALL_INTERESTS = values();
    public static final int[] MASKS;

    public final int value;

    static {
        // MASKS lists the values in declaration order, [1, 4, 16, 8], aligned by index with
        // ALL_INTERESTS and ordinal.
        SelectInterest[] interests = values();
        ArrayList list = new ArrayList<>(interests.length);
        for (SelectInterest interest : interests) {
            list.add(Integer.valueOf(interest.value));
        }
        MASKS = CollectionsKt.toIntArray(list);
        int count = values().length;
    }

    SelectInterest(int value) {
        this.value = value;
    }
}
