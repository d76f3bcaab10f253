/*
 * Editor action that carries one show flag. Two instances are equal exactly when their flags
 * match.
 */
package app.editor.state;

import app.util.ComposableArgs;

public final class TemporaryChangePremiumVisibility extends app.editor.state.EditorAction {
    public final boolean show;

    public TemporaryChangePremiumVisibility(boolean show) {
        this.show = show;
    }

    public final int hashCode() {
        // The hash is 1 when showing and 0 otherwise, which stays consistent with the flag-only
        // equals.
        return this.show ? 1 : 0;
    }

    public final String toString() {
        return ComposableArgs.finish(new StringBuilder("TemporaryChangePremiumVisibility(show="), this.show, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemporaryChangePremiumVisibility)) {
            return false;
        }
        return this.show == ((TemporaryChangePremiumVisibility) obj).show;
    }
}
