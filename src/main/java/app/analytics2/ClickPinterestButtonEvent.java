/*
 * Singleton event with no parameters; screen code 3 makes its name
 * SettingsPanel_Click_pinterest_button.
 */
package app.analytics2;

public final class ClickPinterestButtonEvent extends SettingsScreenEvent {
    public static final ClickPinterestButtonEvent INSTANCE = new ClickPinterestButtonEvent();

    public ClickPinterestButtonEvent() {
        super("Click_pinterest_button", 3, 0);
    }
}
