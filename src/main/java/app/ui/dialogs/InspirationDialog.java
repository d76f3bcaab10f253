/*
 * Dialog value identified only by an int index: two instances are equal exactly when their indexes
 * match, and the hash code is the index itself, so index 3 hashes to 3.
 */
package app.ui.dialogs;

import analytics.DialogBase;

public final class InspirationDialog extends DialogBase {
    public final int index;

    public InspirationDialog( int index) {
        this.index = index;
    }

    @Override
    public final boolean equals( Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InspirationDialog)) {
            return false;
        }
        return this.index == ((InspirationDialog) object).index;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        return com.applovin.mediation.adapters.a_2.j(new StringBuilder("InspirationDialog(index="), this.index, ")");
    }
}
