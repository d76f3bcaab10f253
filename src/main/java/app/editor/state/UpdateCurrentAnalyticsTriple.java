/*
 * Editor action that carries a Kotlin Triple. It is compared and hashed through the Triple's own
 * value equality over its three components.
 */
package app.editor.state;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;

public final class UpdateCurrentAnalyticsTriple extends app.editor.state.EditorAction {
    public final Triple currentAnalyticsTriple;

    public UpdateCurrentAnalyticsTriple(Triple currentAnalyticsTriple) {
        // The Triple is stored without a null check, yet hashCode dereferences it, so a non-null
        // Triple is required.
        this.currentAnalyticsTriple = currentAnalyticsTriple;
    }

    public final int hashCode() {
        return this.currentAnalyticsTriple.hashCode();
    }

    public final String toString() {
        return "UpdateCurrentAnalyticsTriple(currentAnalyticsTriple=" + this.currentAnalyticsTriple + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCurrentAnalyticsTriple)) {
            return false;
        }
        return Intrinsics.areEqual(this.currentAnalyticsTriple, ((UpdateCurrentAnalyticsTriple) obj).currentAnalyticsTriple);
    }
}
