/*
 * Failure state of the packages UI, holding the exception that was raised. Equality, hashing and
 * printing all delegate to that throwable, so states compare as their exceptions do.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements PackagesUiState {
    public final Throwable throwable;

    public ErrorState(IllegalStateException th) {
        this.throwable = th;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return Intrinsics.areEqual(this.throwable, errorState.throwable);
    }

    /**
     * Calls the throwable directly, so it requires the constructor argument to be non-null.
     */
    public int hashCode() {
        return this.throwable.hashCode();
    }

    public String toString() {
        // Prints as Error(throwable=...) using the exception's own toString.
        StringBuilder sb = new StringBuilder("Error(throwable=");
        sb.append(this.throwable);
        sb.append(')');
        return sb.toString();
    }
}
