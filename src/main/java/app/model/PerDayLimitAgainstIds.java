/*
 * Serializable record of a count tied to an integer id, together with a last-update date string.
 * All three elements are required when decoding, enforced by the mask constructor that
 * PerDayLimitAgainstIdsSerializer calls. The plain constructor stores values without checks.
 * equals, hashCode and toString all cover the same three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
@Serializable
public final class PerDayLimitAgainstIds {
    public static final PerDayLimitAgainstIdsCompanion Companion = new PerDayLimitAgainstIdsCompanion();
    public final int count;
    public final int id;
    public final String lastUpdateDate;

    /**
     * Deserialization path. Bits are id 1, count 2 and lastUpdateDate 4. For example, mask 3 gives
     * 3 & 7 = 3, not 7, so a MissingFieldException reports lastUpdateDate; the throw after the
     * call is never reached.
     */
    public PerDayLimitAgainstIds(int seenMask, int id, int count, String lastUpdateDate) {
        // all three elements are required
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, PerDayLimitAgainstIdsSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.count = count;
        this.lastUpdateDate = lastUpdateDate;
    }

    public PerDayLimitAgainstIds(int id, int count, String lastUpdateDate) {
        this.id = id;
        this.count = count;
        this.lastUpdateDate = lastUpdateDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerDayLimitAgainstIds)) {
            return false;
        }
        PerDayLimitAgainstIds perDayLimitAgainstIds = (PerDayLimitAgainstIds) obj;
        if (this.id != perDayLimitAgainstIds.id) {
            return false;
        }
        if (this.count != perDayLimitAgainstIds.count) {
            return false;
        }
        // The date is compared as a string with null-safe equality, so the same day written two
        // different ways counts as different.
        if (!Intrinsics.areEqual(this.lastUpdateDate, perDayLimitAgainstIds.lastUpdateDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This equals (id * 31 + count) * 31 plus the date string's hash. For example, id 2 and
        // count 3 give 2015 plus that hash. A null lastUpdateDate, possible only through the plain
        // constructor, makes this throw NullPointerException.
        return this.lastUpdateDate.hashCode() + ((this.count + (this.id * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PerDayLimitAgainstIds(id=");
        sb.append(this.id);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", lastUpdateDate=");
        // Fields appear in descriptor order: id, count, lastUpdateDate.
        return app.util.ComposableArgs.finish(sb, this.lastUpdateDate, ")");
    }
}
