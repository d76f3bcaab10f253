package app.home.remix;

import app.home.actions.HomeEvent;

public final class OpenStylesEvent extends HomeEvent {
  /**
   * Equality is identity, so always emit and match this single INSTANCE.
   */
  public static final OpenStylesEvent INSTANCE = new OpenStylesEvent();
}
