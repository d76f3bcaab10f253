package app.billing.model;

/**
 * What the premium dialog shows for the packages or a purchase: LoadingState, SuccessState or
 * ErrorState.
 */
public interface PackagesUiState {
}
