/*
 * Stateless loading marker for the packages UI, used through its one shared instance.
 */
package app.billing.model;

public final class LoadingState implements PackagesUiState {
    public static final LoadingState INSTANCE = new LoadingState();
}
