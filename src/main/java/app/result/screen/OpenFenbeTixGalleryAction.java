/*
 * Stateless event; ResultEventHandler navigates to the gallery route ending in
 * In_Painting_Results.
 */
package app.result.screen;

public final class OpenFenbeTixGalleryAction extends ResultScreenEvent {
    public static final OpenFenbeTixGalleryAction INSTANCE = new OpenFenbeTixGalleryAction();
}
