/*
 * Data-free result-screen event, exposed through the shared INSTANCE.
 */
package app.result.screen;

public final class DismissShareEvent extends ResultScreenEvent {
    public static final DismissShareEvent INSTANCE;

    static {
        INSTANCE = new DismissShareEvent();
    }

    public DismissShareEvent() {
    }
}
