/*
 * Editor action with no data, reached through its shared INSTANCE constant.
 */
package app.editor.state;

public final class ApplyDefaults extends app.editor.state.EditorAction {
    public static final ApplyDefaults INSTANCE = new ApplyDefaults();
}
