/*
 * Stateless event; ResultEventHandler answers it by setting the prompt-error flag to false.
 */
package app.result.screen;

public final class DismissAdAction extends ResultScreenEvent {
    public static final DismissAdAction INSTANCE = new DismissAdAction();
}
