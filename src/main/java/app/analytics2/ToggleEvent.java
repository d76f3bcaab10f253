/*
 * Singleton parameterless event named ImageSettings_Toggle, through screen code 1.
 */
package app.analytics2;

public final class ToggleEvent extends SettingsScreenEvent {
    public static final ToggleEvent INSTANCE = new ToggleEvent();

    public ToggleEvent() {
        super("Toggle", 1, 0);
    }
}
