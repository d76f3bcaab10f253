package app.home.remix;

import app.home.actions.HomeEvent;

public final class ResetEvent extends HomeEvent {
  /**
   * There are no fields or equals override, so compare events against this INSTANCE.
   */
  public static final ResetEvent INSTANCE = new ResetEvent();
}
