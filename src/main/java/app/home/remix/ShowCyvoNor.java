package app.home.remix;

public final class ShowCyvoNor extends HomeEvent {
    /**
     * This event has no fields and does not override equals, so instances compare by identity; use
     * INSTANCE.
     */
    public static final ShowCyvoNor INSTANCE = new ShowCyvoNor();
}
