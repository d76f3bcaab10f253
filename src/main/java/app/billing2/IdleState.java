package app.billing2;

public final class IdleState extends UiState {
    /**
     * The class has no fields, so this one shared instance serves every use.
     */
    public static final IdleState instance = new IdleState();
}
