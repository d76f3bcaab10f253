/*
 * One static HashMap, created empty with initial capacity 0 and shared by all users.
 */
package app.databinding;

import java.util.HashMap;

public abstract class DataBindingCache {

    public static final HashMap cache = new HashMap<>(0);
}
