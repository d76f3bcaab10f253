/*
 * Data-free result-screen event, shared through its single INSTANCE.
 */
package app.result.screen;

public final class DismissErrorEvent extends ResultScreenEvent {
    public static final DismissErrorEvent INSTANCE;

    static {
        INSTANCE = new DismissErrorEvent();
    }

    public DismissErrorEvent() {
    }
}
