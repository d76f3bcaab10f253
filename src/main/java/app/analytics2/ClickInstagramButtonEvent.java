/*
 * Singleton event with no parameters; screen code 3 makes its name
 * SettingsPanel_Click_instagram_button.
 */
package app.analytics2;

public final class ClickInstagramButtonEvent extends SettingsScreenEvent {
    public static final ClickInstagramButtonEvent INSTANCE = new ClickInstagramButtonEvent();

    public ClickInstagramButtonEvent() {
        super("Click_instagram_button", 3, 0);
    }
}
