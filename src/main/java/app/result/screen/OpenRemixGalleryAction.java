/*
 * Stateless event; ResultEventHandler navigates to the gallery route ending in
 * Image_Remix_Results.
 */
package app.result.screen;

public final class OpenRemixGalleryAction extends ResultScreenEvent {
    public static final OpenRemixGalleryAction INSTANCE = new OpenRemixGalleryAction();
}
