/*
 * Stateless event; ResultEventHandler opens a full-screen preview route for the selected
 * collection and image index.
 */
package app.result.screen;

public final class OpenFullScreenPreviewAction extends ResultScreenEvent {
    public static final OpenFullScreenPreviewAction INSTANCE = new OpenFullScreenPreviewAction();
}
