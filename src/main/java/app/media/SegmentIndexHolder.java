/*
 * Wraps one SegmentSource; the static block only constructs an hf.b_2 and discards it.
 */
package app.media;

public final class SegmentIndexHolder {
    public static final int DEFAULT_CAPACITY = 0;
    public final SegmentSource source;

    static {
        new hf.b_2(12);
    }

    public SegmentIndexHolder(SegmentSource source) {
        this.source = source;
    }
}
