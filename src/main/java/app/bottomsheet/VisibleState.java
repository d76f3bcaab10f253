/*
 * Field-less AdvanceSettingsState singleton; callers match it by identity with INSTANCE.
 */
package app.bottomsheet;

public final class VisibleState extends AdvanceSettingsState {
    public static final VisibleState INSTANCE = new VisibleState();
}
