/*
 * An action value carrying the image model that a selection change refers to; equality and hashing
 * depend only on that model, so two instances naming the same model compare equal.
 */
package app.batchresult.ui;

import kotlin.jvm.internal.Intrinsics;

import app.batchresult.model.SelectedImageModel;

public final class ChangeImageSelection extends ResultAction {
    /**
     * Checked non-null at construction, so hashCode never meets a null here.
     */
    public final SelectedImageModel imageModel;

    public ChangeImageSelection(SelectedImageModel imageModel) {
        Intrinsics.checkNotNullParameter(imageModel, "imageModel");
        this.imageModel = imageModel;
    }

    public String toString() {
        return "ChangeImageSelection(imageModel=" + this.imageModel + ")";
    }

    @Override
    public int hashCode() {
        return this.imageModel.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeImageSelection)) return false;
        ChangeImageSelection that = (ChangeImageSelection)other;
        if (!Intrinsics.areEqual(this.imageModel, that.imageModel)) return false;
        return true;
    }
}
