package app.home.remix;

public final class BackClickedEvent extends HomeEvent {
  /**
   * Equality is identity, so always emit and match this single INSTANCE.
   */
  public static final BackClickedEvent INSTANCE = new BackClickedEvent();
}
