/*
 * Editor action without fields, used via the shared INSTANCE constant.
 */
package app.editor.state;

public final class LoadHistory extends app.editor.state.EditorAction {
    public static final LoadHistory INSTANCE = new LoadHistory();
}
