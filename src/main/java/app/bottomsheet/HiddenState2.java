/*
 * Stateless AdvanceSettingsState singleton; equality is identity, so match it against INSTANCE.
 */
package app.bottomsheet;

public final class HiddenState2 extends AdvanceSettingsState {
    public static final HiddenState2 INSTANCE = new HiddenState2();
}
