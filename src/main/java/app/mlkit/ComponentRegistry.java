/*
 * Keeps a read-only registry map, either copied from a builder's map or created from a set of
 * components.
 */
package app.mlkit;

import com.bumptech.glide.i_2;

import helpers.ComposeHelpers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Wraps a map of registered entries.
 */
public final class ComponentRegistry {

    public final Map components;

    public ComponentRegistry(i_2 builder) {
        Map map = builder.a;
        // Copying before wrapping keeps later changes to the builder's map out of the registry.
        map = new HashMap<Object, Object>(map);
        this.components = Collections.unmodifiableMap(map);
    }

    public ComponentRegistry(Set set) {
        HashMap<Object, Object> map1 = new HashMap();
        HashMap<Object, Object> map2 = new HashMap();
        Iterator iterator = set.iterator();
        if (iterator.hasNext()) {
            Object component = iterator.next();
            ComposeHelpers.requireNonNull(component);
            throw null;
        }
        // With an empty set the branch above is skipped, and the registry gets the empty map1.
        this.components = map1;
    }
}
