package lookup;

import android.util.SparseArray;

/**
 * The names of the data binding variables of the native-ad module, by id; the module binds no
 * variables, so only the "_all" entry is there.
 */
public final class BrLookup {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }

    private BrLookup() {
    }
}
