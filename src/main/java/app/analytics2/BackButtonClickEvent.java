/*
 * Shared singleton event with no parameters, named ImageSettings_Back_Button because screen code 1
 * selects that prefix.
 */
package app.analytics2;

public final class BackButtonClickEvent extends SettingsScreenEvent {
    public static final BackButtonClickEvent INSTANCE = new BackButtonClickEvent();

    public BackButtonClickEvent() {
        super("Back_Button", 1, 0);
    }
}
