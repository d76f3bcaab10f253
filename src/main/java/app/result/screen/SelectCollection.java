/*
 * Result-screen event carrying a collection index, with value equality on that int.
 */
package app.result.screen;

public final class SelectCollection extends ResultScreenEvent {
    public final int selectedCollection;

    public SelectCollection(int i) {
        this.selectedCollection = i;
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectCollection)) {
            return false;
        }
        SelectCollection other = (SelectCollection) obj;
        return selectedCollection == other.selectedCollection;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The int is its own hash, so SelectCollection(3) hashes to 3, and equal indices always
        // give equal hashes as equals requires.
        return this.selectedCollection;
    }

    @Override // java.lang.Object
    public final String toString() {
        return com.applovin.mediation.adapters.a_2.j(new StringBuilder("SelectCollection(selectedCollection="), this.selectedCollection, ")");
    }
}
