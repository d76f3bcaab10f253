/*
 * Stateless event; ResultEventHandler answers it by clearing stored mask and image data.
 */
package app.result.screen;

public final class ClearEditsAction extends ResultScreenEvent {
    public static final ClearEditsAction INSTANCE = new ClearEditsAction();
}
