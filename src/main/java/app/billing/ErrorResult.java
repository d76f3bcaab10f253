/*
 * Immutable failure outcome that pairs a response code with a message and is compared by value, so
 * two errors with the same code and text are equal.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends BillingResponse {

    public final BillingResponseCode code;

    public final String message;

    /**
     * Both arguments must be non-null, and a null throws before any field is set.
     */
    public ErrorResult(BillingResponseCode billingResponseCode, String str) {
        Intrinsics.checkNotNullParameter(billingResponseCode, "code");
        Intrinsics.checkNotNullParameter(str, "message");
        this.code = billingResponseCode;
        this.message = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorResult)) return false;
        ErrorResult o = (ErrorResult) other;
        return this.code == o.code && Intrinsics.areEqual(this.message, o.message);
    }

    @Override
    public final int hashCode() {
        // Combines the two fields' hashes with a multiplier of 31, so the hash stays consistent
        // with equals.
        return (this.code.hashCode() * 31) + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(code=" + this.code + ", message=" + this.message + ')';
    }
}
