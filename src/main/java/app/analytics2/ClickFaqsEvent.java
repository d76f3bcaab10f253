/*
 * Singleton parameterless event; screen code 3 makes its name SettingsPanel_Click_FAQs.
 */
package app.analytics2;

public final class ClickFaqsEvent extends SettingsScreenEvent {
    public static final ClickFaqsEvent INSTANCE = new ClickFaqsEvent();

    public ClickFaqsEvent() {
        super("Click_FAQs", 3, 0);
    }
}
