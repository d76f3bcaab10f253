/*
 * Field-less AdvanceSettingsState singleton, shared through INSTANCE and matched by identity.
 */
package app.bottomsheet;

public final class NoneState extends AdvanceSettingsState {
    public static final NoneState INSTANCE = new NoneState();
}
