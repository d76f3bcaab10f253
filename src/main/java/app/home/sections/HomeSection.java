package app.home.sections;

/**
 * One section of a home screen's layout (SharedUiState.homeScreenLayout); the sections are the
 * app.home.remix.StyleOption presets, compared by identity.
 */
public abstract class HomeSection {
}
