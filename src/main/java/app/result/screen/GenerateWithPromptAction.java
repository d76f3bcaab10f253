/*
 * Stateless event: hide the edit sheet and update the selected image with the current prompt,
 * negative prompt and strength.
 */
package app.result.screen;

public final class GenerateWithPromptAction extends ResultScreenEvent {
    public static final GenerateWithPromptAction INSTANCE = new GenerateWithPromptAction();
}
