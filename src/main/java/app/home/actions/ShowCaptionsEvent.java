/*
 * Stateless HomeEvent shared through the singleton INSTANCE.
 */
package app.home.actions;

public final class ShowCaptionsEvent extends HomeEvent {
    public static final ShowCaptionsEvent INSTANCE = new ShowCaptionsEvent();
}
