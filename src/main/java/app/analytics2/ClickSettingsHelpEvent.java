/*
 * Singleton event with no parameters; screen code 3 makes its name
 * SettingsPanel_Click_settings_help.
 */
package app.analytics2;

public final class ClickSettingsHelpEvent extends SettingsScreenEvent {
    public static final ClickSettingsHelpEvent INSTANCE = new ClickSettingsHelpEvent();

    public ClickSettingsHelpEvent() {
        super("Click_settings_help", 3, 0);
    }
}
