/*
 * Success state of the packages UI, carrying loaded data of any type, possibly null. equals,
 * hashCode and toString all follow that data.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState implements PackagesUiState {
    public final Object data;

    public SuccessState(Object obj) {
        this.data = obj;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        return Intrinsics.areEqual(this.data, successState.data);
    }

    /**
     * Null data hashes to 0. This matches equals, where Intrinsics.areEqual treats two null-data
     * states as equal.
     */
    public int hashCode() {
        Object obj = this.data;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    /**
     * Prints as Success(data=...), and null data appears as the text null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Success(data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
