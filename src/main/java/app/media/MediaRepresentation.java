/*
 * Immutable holder of a TimeRange, a segment list, a SegmentIndexHolder and an id; the static
 * block builds a list wrapper and discards it.
 */
package app.media;

import java.util.Collections;
import java.util.List;

public final class MediaRepresentation {
    public static final int NO_INDEX = 0;
    public final String id;
    public final SegmentIndexHolder index;
    public final List segments;
    public final TimeRange range;

    static {
        Collections.unmodifiableList((List) new oe.q_2(4).e);
    }

    /**
     * The argument order differs from the field order: range comes first and id last.
     */
    public MediaRepresentation(TimeRange range, List segments, SegmentIndexHolder index, String id) {
        this.range = range;
        this.segments = segments;
        this.index = index;
        this.id = id;
    }
}
