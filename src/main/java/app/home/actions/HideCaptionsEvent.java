/*
 * Stateless HomeEvent shared through the singleton INSTANCE.
 */
package app.home.actions;

public final class HideCaptionsEvent extends HomeEvent {
    public static final HideCaptionsEvent INSTANCE = new HideCaptionsEvent();
}
