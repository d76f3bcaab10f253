/*
 * Result-screen event carrying a style id, with value equality and the id itself as its hash code.
 */
package app.result.screen;

public final class SelectStyle extends ResultScreenEvent {
    public final int styleId;

    public SelectStyle(int i) {
        this.styleId = i;
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectStyle)) {
            return false;
        }
        SelectStyle other = (SelectStyle) obj;
        // Only styleId decides equality, so SelectStyle(7) equals any other SelectStyle(7).
        return styleId == other.styleId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Returning the id keeps equal events on equal hashes.
        return this.styleId;
    }

    @Override // java.lang.Object
    public final String toString() {
        return com.applovin.mediation.adapters.a_2.j(new StringBuilder("SelectStyle(styleId="), this.styleId, ")");
    }
}
