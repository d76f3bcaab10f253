package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * An unmodifiable set built from the first n elements of an array, in their order.
 */
public final class a1_2 extends AbstractSet {
    public static int e = 0;
    public final LinkedHashSet elements;

    public a1_2(LinkedHashSet elements) {
        this.elements = elements;
    }

    public static a1_2 t(int n, Object[] array) {
        return new a1_2(new LinkedHashSet(Arrays.asList(array).subList(0, n)));
    }

    @Override
    public final Iterator iterator() {
        return java.util.Collections.unmodifiableSet(elements).iterator();
    }

    @Override
    public final int size() {
        return elements.size();
    }
}
