/*
 * Singleton event with no parameters; screen code 3 makes its name
 * SettingsPanel_Click_twitter_button.
 */
package app.analytics2;

public final class ClickTwitterButtonEvent extends SettingsScreenEvent {
    public static final ClickTwitterButtonEvent INSTANCE = new ClickTwitterButtonEvent();

    public ClickTwitterButtonEvent() {
        super("Click_twitter_button", 3, 0);
    }
}
