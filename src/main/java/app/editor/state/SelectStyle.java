/*
 * Editor action that carries an integer style id. Equality is by value on that id.
 */
package app.editor.state;

public final class SelectStyle extends app.editor.state.EditorAction {
    public final int styleId;

    public SelectStyle(int styleId) {
        this.styleId = styleId;
    }

    public final int hashCode() {
        // The id itself is the hash, so equal ids always produce the same hash.
        return this.styleId;
    }

    public final String toString() {
        return com.applovin.mediation.adapters.a_2.j(new StringBuilder("SelectStyle(styleId="), this.styleId, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectStyle)) {
            return false;
        }
        return this.styleId == ((SelectStyle) obj).styleId;
    }
}
