/*
 * Immutable start and end pair, stored as passed with no check that start precedes end.
 */
package app.media;

public final class TimeRange {
    public final long end;
    public final long start;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
