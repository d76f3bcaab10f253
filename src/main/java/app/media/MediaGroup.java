/*
 * Immutable pair of an id and an items list; the static block builds an unmodifiable list and
 * keeps no reference to it.
 */
package app.media;

import java.util.Collections;
import java.util.List;

public final class MediaGroup {
    public static final int UNSET = 0;
    public final String id;
    public final List items;

    static {
        Collections.unmodifiableList((List) new ff.a_2(18).e_4);
    }

    public MediaGroup(String id, List items) {
        this.id = id;
        this.items = items;
    }
}
