/*
 * Set whose elements are the weak keys of a WeakHashMap. An element reachable only through this
 * set can be garbage-collected and drop out, so size can change without any call.
 */
package analytics;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class WeakSet extends AbstractSet implements Set, Serializable {
    public final transient WeakHashMap map;

    /**
     * The map is transient, so deserializing yields a new empty set.
     */
    private Object readResolve() {
        return new WeakSet();
    }

    public WeakSet() {
        map = new WeakHashMap();
    }

    @Override
    public final boolean add(Object obj) {
        // The value stored is the set itself, never null, so put returns null only when the
        // element was absent.
        return map.put(obj, this) == null;
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final Object clone() {
        // Copies the current elements into a fresh set instead of calling super.clone.
        WeakSet copy = new WeakSet();
        copy.addAll(this);
        return copy;
    }

    @Override
    public final boolean contains(Object obj) {
        return map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return map.keySet().iterator();
    }

    @Override
    public final boolean remove(Object obj) {
        return map.remove(obj) != null;
    }

    @Override
    public final int size() {
        return map.size();
    }
}
