/*
 * Result-screen event that carries no data, kept as one shared INSTANCE.
 */
package app.result.screen;

public final class DismissFeedbackEvent extends ResultScreenEvent {
    public static final DismissFeedbackEvent INSTANCE;

    static {
        INSTANCE = new DismissFeedbackEvent();
    }

    public DismissFeedbackEvent() {
    }
}
