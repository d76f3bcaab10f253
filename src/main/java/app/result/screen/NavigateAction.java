/*
 * Stateless event; ResultEventHandler answers it by setting the shared error stage to
 * GenerationStage.INITIAL.
 */
package app.result.screen;

public final class NavigateAction extends ResultScreenEvent {
    public static final NavigateAction INSTANCE = new NavigateAction();
}
