package app.home.remix;

import app.home.actions.HomeEvent;

public final class RetryClickedEvent extends HomeEvent {
  /**
   * Equality is identity, so always emit and match this single INSTANCE.
   */
  public static final RetryClickedEvent INSTANCE = new RetryClickedEvent();
}
