package app.home.remix;

public final class OpenStylesEvent extends HomeEvent {
  /**
   * Equality is identity, so always emit and match this single INSTANCE.
   */
  public static final OpenStylesEvent INSTANCE = new OpenStylesEvent();
}
