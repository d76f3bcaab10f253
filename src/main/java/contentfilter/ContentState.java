/*
 * Tracks content items: a mutable set seeded from two predefined item groups, plus an ordered list
 * starting empty.
 */
package contentfilter;

import collections.CollectionUtils;
import collections.SetUtils;

import java.util.ArrayList;
import java.util.Set;

public final class ContentState {
    /**
     * Merging into a set collapses any item present in both groups to one entry, and the copy can
     * be changed later.
     */
    public final Set uniqueItems = CollectionUtils.toMutableSet(SetUtils.plus(DefaultItems.items, (Iterable) ExtraItems.items));
    public final ArrayList items = new ArrayList<>();
}
