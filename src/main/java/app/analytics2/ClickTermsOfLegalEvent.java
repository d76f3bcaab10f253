/*
 * Singleton event with no parameters; screen code 3 makes its name
 * SettingsPanel_Click_terms_of_legal.
 */
package app.analytics2;

public final class ClickTermsOfLegalEvent extends SettingsScreenEvent {
    public static final ClickTermsOfLegalEvent INSTANCE = new ClickTermsOfLegalEvent();

    public ClickTermsOfLegalEvent() {
        super("Click_terms_of_legal", 3, 0);
    }
}
