package frameworkids;

import android.util.SparseArray;

/**
 * The names of the data binding variables of the framework module, by id; the module binds no
 * variables, so only the "_all" entry is there.
 */
public final class FrameworkBrIds {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }

    private FrameworkBrIds() {
    }
}
