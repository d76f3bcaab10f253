/*
 * Successful outcome carrying an arbitrary, possibly null, payload, which it is compared and
 * hashed by.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends BillingResponse {

    public final Object data;

    public SuccessResult(Object obj) {
        super();
        this.data = obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessResult)) return false;
        // areEqual treats two null payloads as equal, so two successes without data are equal.
        return Intrinsics.areEqual(this.data, ((SuccessResult) other).data);
    }

    @Override
    public final int hashCode() {
        Object obj = this.data;
        // A null payload hashes to 0, which keeps the hash consistent with equals for successes
        // without data.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ')';
    }
}
