/*
 * Editor action with no data, reached through its shared INSTANCE constant.
 */
package app.editor.state;

public final class OpenPremiumSheet extends app.editor.state.EditorAction {
    public static final OpenPremiumSheet INSTANCE = new OpenPremiumSheet();
}
