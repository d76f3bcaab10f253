/*
 * Stateless event; ResultEventHandler opens the crop route for the selected remix image path.
 */
package app.result.screen;

public final class OpenCropAction extends ResultScreenEvent {
    public static final OpenCropAction INSTANCE = new OpenCropAction();
}
