/*
 * Stateless event: hide the edit sheet and update the selected image with null prompt values.
 */
package app.result.screen;

public final class GenerateAction extends ResultScreenEvent {
    public static final GenerateAction INSTANCE = new GenerateAction();
}
