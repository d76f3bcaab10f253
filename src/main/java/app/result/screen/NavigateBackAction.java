/*
 * Stateless event; ResultEventHandler answers it by calling its onBack callback.
 */
package app.result.screen;

public final class NavigateBackAction extends ResultScreenEvent {
    public static final NavigateBackAction INSTANCE = new NavigateBackAction();
}
