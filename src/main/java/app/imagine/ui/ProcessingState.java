package app.imagine.ui;

/**
 * Entry point of the activity component through which ImagineContextListener injects ImagineActivity.
 */
public interface ProcessingState {
}
