/*
 * Immutable pair of a timeUs value and an ErrorReason, both fixed at construction.
 */
package app.media;

public final class TimeOffset {
    public final ErrorReason reason;
    public final long timeUs;

    public TimeOffset(long timeUs, ErrorReason reason) {
        this.timeUs = timeUs;
        this.reason = reason;
    }
}
