/*
 * Builds a static one-entry lookup that maps binding id 0 to the name "_all".
 */
package app.databinding2;

import android.util.SparseArray;

public abstract class DataBindingKeys {

    public static final SparseArray KEYS;

    static {
        SparseArray sparseArray = new SparseArray<>(1);
        KEYS = sparseArray;
        sparseArray.put(0, "_all");
    }
}
