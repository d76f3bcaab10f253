/*
 * Editor action that holds a single visibility flag. Value equality is based on that flag alone.
 */
package app.editor.state;

import app.util.ComposableArgs;

public final class ChangeMoreSheetVisibility extends app.editor.state.EditorAction {
    public final boolean visible;

    public ChangeMoreSheetVisibility(boolean visible) {
        this.visible = visible;
    }

    public final int hashCode() {
        // The hash is 1 when visible and 0 when hidden, so equal actions always hash the same.
        return this.visible ? 1 : 0;
    }

    public final String toString() {
        return ComposableArgs.finish(new StringBuilder("ChangeMoreSheetVisibility(visible="), this.visible, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeMoreSheetVisibility)) {
            return false;
        }
        return this.visible == ((ChangeMoreSheetVisibility) obj).visible;
    }
}
