package app.home.remix;

public final class ContinueClickedEvent extends HomeEvent {
  /**
   * Equality is identity, so always emit and match this single INSTANCE.
   */
  public static final ContinueClickedEvent INSTANCE = new ContinueClickedEvent();
}
