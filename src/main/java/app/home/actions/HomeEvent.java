/*
 * Empty abstract base type for the event singletons in this package; it declares no members.
 */
package app.home.actions;

public abstract class HomeEvent {
}
