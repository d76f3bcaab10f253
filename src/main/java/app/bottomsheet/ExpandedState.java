/*
 * Field-less AdvanceSettingsState singleton, shared through INSTANCE and compared by identity.
 */
package app.bottomsheet;

public final class ExpandedState extends AdvanceSettingsState {
    public static final ExpandedState INSTANCE = new ExpandedState();
}
