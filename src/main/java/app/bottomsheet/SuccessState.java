/*
 * Stateless AdvanceSettingsState singleton; equals is inherited, so compare with INSTANCE.
 */
package app.bottomsheet;

public final class SuccessState extends AdvanceSettingsState {
    public static final SuccessState INSTANCE = new SuccessState();
}
