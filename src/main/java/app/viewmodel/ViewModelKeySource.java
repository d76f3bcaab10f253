package app.viewmodel;

/**
 * Marks the component that lists the view model class names the Hilt factory can build.
 */
public interface ViewModelKeySource {
}
