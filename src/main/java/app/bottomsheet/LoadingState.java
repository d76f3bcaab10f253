/*
 * Stateless AdvanceSettingsState singleton; compare it by identity against INSTANCE.
 */
package app.bottomsheet;

public final class LoadingState extends AdvanceSettingsState {
    public static final LoadingState INSTANCE = new LoadingState();
}
