package analytics;

/**
 * Base of the dialogs a screen state can ask to show (an error, a model limit, an inspiration...);
 * each kind is a subclass, and the state holds the one to show.
 */
public abstract class DialogBase {
}
