/*
 * Stateless AdvanceSettingsState singleton; equality is identity, so compare against INSTANCE.
 */
package app.bottomsheet;

public final class CollapsedState extends AdvanceSettingsState {
    public static final CollapsedState INSTANCE = new CollapsedState();
}
