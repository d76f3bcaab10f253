/*
 * Stateless HomeEvent subclass with one shared INSTANCE and no fields.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

public final class BackClickedEvent extends HomeEvent {
  public static final BackClickedEvent INSTANCE = new BackClickedEvent();
}
