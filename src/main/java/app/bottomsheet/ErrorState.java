/*
 * Stateless AdvanceSettingsState singleton; identity comparison against INSTANCE is how callers
 * match it.
 */
package app.bottomsheet;

public final class ErrorState extends AdvanceSettingsState {
    public static final ErrorState INSTANCE = new ErrorState();
}
