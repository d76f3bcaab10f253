package app.di2;

/**
 * Entry point of the app component through which HiltBaseApplication injects ImagineApp.
 */
public interface ApplicationEntryPoint {
}
