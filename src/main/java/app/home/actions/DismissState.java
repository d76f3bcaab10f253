/*
 * Stateless home event, exposed as the shared INSTANCE object.
 */
package app.home.actions;

public final class DismissState extends HomeEvent {
    public static final DismissState INSTANCE = new DismissState();
}
