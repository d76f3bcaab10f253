/*
 * Singleton event with no parameters; screen code 3 makes its name
 * SettingsPanel_Click_discord_button.
 */
package app.analytics2;

public final class ClickDiscordButtonEvent extends SettingsScreenEvent {
    public static final ClickDiscordButtonEvent INSTANCE = new ClickDiscordButtonEvent();

    public ClickDiscordButtonEvent() {
        super("Click_discord_button", 3, 0);
    }
}
