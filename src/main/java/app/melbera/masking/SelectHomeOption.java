/*
 * Masking event that holds the index of a chosen home option, with equality and hash based on that
 * int.
 */
package app.melbera.masking;

public final class SelectHomeOption extends MaskingEvent {
    /**
     * No range check is made, so any int, including a negative one, is accepted.
     */
    public final int index;

    public SelectHomeOption(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectHomeOption)) {
            return false;
        } else {
            SelectHomeOption that = (SelectHomeOption) other;
            if (this.index != that.index) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The index itself is the hash, so index 3 hashes to 3. This matches equals, which
        // compares only the index.
        return this.index;
    }

    @Override
    public final String toString() {
        return com.applovin.mediation.adapters.a_2.j(new StringBuilder("SelectHomeOption(index="), this.index, ")");
    }
}
