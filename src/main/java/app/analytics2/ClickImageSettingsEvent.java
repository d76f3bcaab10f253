/*
 * Singleton event with no parameters; screen code 3 makes its name
 * SettingsPanel_Click_image_settings.
 */
package app.analytics2;

public final class ClickImageSettingsEvent extends SettingsScreenEvent {
    public static final ClickImageSettingsEvent INSTANCE = new ClickImageSettingsEvent();

    public ClickImageSettingsEvent() {
        super("Click_image_settings", 3, 0);
    }
}
