package analytics;

/**
 * Adds nothing to BaseTrackable; it only gives the type a narrower name.
 */
public interface Trackable extends BaseTrackable {
}
