/*
 * Editor action that wraps a DialogBase value. equals and hashCode defer to that value's own
 * equals and hashCode.
 */
package app.editor.state;

import analytics.DialogBase;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDialog extends app.editor.state.EditorAction {
    public final DialogBase errorDialogs;

    public ShowDialog(DialogBase errorDialogs) {
        // The argument is stored without a null check. hashCode dereferences it, so callers must
        // pass a non-null dialog.
        this.errorDialogs = errorDialogs;
    }

    public final int hashCode() {
        return this.errorDialogs.hashCode();
    }

    public final String toString() {
        return "ShowDialog(errorDialogs=" + this.errorDialogs + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowDialog)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorDialogs, ((ShowDialog) obj).errorDialogs);
    }
}
