package app.billing2;

public final class LoadingState extends UiState {
    /**
     * The class has no fields, so this one shared instance serves every use.
     */
    public static final LoadingState instance = new LoadingState();
}
