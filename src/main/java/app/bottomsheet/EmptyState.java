/*
 * Field-less AdvanceSettingsState singleton; equals is not overridden, so compare with INSTANCE.
 */
package app.bottomsheet;

public final class EmptyState extends AdvanceSettingsState {
    public static final EmptyState INSTANCE = new EmptyState();
}
