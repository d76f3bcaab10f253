/*
 * An event carrying an optional seed. The Long may be null, and equality and hashing both handle
 * that.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateSeed extends HomeEvent {
    public final Long seed;


    public UpdateSeed(Long l) {
        this.seed = l;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSeed)) {
            return false;
        }
        // Intrinsics.areEqual treats two null seeds as equal, and otherwise compares the values
        // with equals.
        return Intrinsics.areEqual(this.seed, ((UpdateSeed) obj).seed);
    }

    public final int hashCode() {
        Long l = this.seed;
        // A null seed hashes to 0, keeping equal null seeds at the same hash.
        if (l == null) {
            return 0;
        }
        return l.hashCode();
    }

    public final String toString() {
        return "UpdateSeed(seed=" + this.seed + ")";
    }
}
