/*
 * View state that carries the Throwable behind a failure. Two ErrorStates are equal when their
 * throwables are equal.
 */
package app.billing2;

import viewstate.ViewState;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ViewState {
    public final Throwable throwable;

    public ErrorState(Exception exc) {
        this.throwable = exc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, ((ErrorState) obj).throwable);
    }

    @Override
    public final int hashCode() {
        // A null passed to the constructor makes this throw NullPointerException.
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }
}
