/*
 * Singleton event with no parameters; screen code 3 makes its name SettingsPanel_Click_dark_mode.
 */
package app.analytics2;

public final class ClickDarkModeEvent extends SettingsScreenEvent {
    public static final ClickDarkModeEvent INSTANCE = new ClickDarkModeEvent();

    public ClickDarkModeEvent() {
        super("Click_dark_mode", 3, 0);
    }
}
