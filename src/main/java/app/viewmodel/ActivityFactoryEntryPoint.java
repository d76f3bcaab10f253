package app.viewmodel;

/**
 * Entry point of the activity component that yields the view model factory's inputs.
 */
public interface ActivityFactoryEntryPoint {
}
