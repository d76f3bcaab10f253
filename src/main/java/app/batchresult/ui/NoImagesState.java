/*
 * View state for a result screen with an empty image list, carrying only the loading flag and
 * error text that ResultViewState exposes; toViewState in ResultViewModelState chooses it when
 * imagesList is empty. Equality and hashing use just those two fields.
 */
package app.batchresult.ui;

import kotlin.jvm.internal.Intrinsics;

public final class NoImagesState implements ResultViewState {

    public final boolean isLoading;
    public final String errorMessages;

    public NoImagesState(boolean isLoading, String errorMessages) {
        Intrinsics.checkNotNullParameter(errorMessages, "errorMessages");
        this.isLoading = isLoading;
        this.errorMessages = errorMessages;
    }

    @Override
    public boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public String getErrorMessages() {
        return this.errorMessages;
    }

    public String toString() {
        return "NoImages(isLoading=" + this.isLoading + ", errorMessages=" + this.errorMessages + ")";
    }

    @Override
    public int hashCode() {
        // A true flag contributes 1*31 = 31 and a false flag 0, before the error text hash is
        // added.
        int result = (this.isLoading ? 1 : 0) * 31;
        return this.errorMessages.hashCode() + result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoImagesState)) return false;
        NoImagesState that = (NoImagesState)other;
        if (this.isLoading != that.isLoading) return false;
        if (!Intrinsics.areEqual(this.errorMessages, that.errorMessages)) return false;
        return true;
    }
}
