/*
 * Stateless HomeEvent shared through the singleton INSTANCE.
 */
package app.home.actions;

public final class ClearSelectionEvent extends HomeEvent {
    public static final ClearSelectionEvent INSTANCE = new ClearSelectionEvent();
}
