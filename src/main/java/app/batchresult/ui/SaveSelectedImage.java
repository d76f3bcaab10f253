/*
 * Action value carrying an image model and a navigateToShareScreen flag; two actions are equal
 * only when both match, and the hash is the model's hash times 31 plus 1 or 0.
 */
package app.batchresult.ui;

import kotlin.jvm.internal.Intrinsics;

import app.batchresult.model.SelectedImageModel;

public final class SaveSelectedImage extends ResultAction {
    public final SelectedImageModel imageModel;
    public final boolean navigateToShareScreen;

    public SaveSelectedImage(SelectedImageModel imageModel, boolean navigateToShareScreen) {
        // A null model throws here, so hashCode can call it without a check.
        Intrinsics.checkNotNullParameter(imageModel, "imageModel");
        this.imageModel = imageModel;
        this.navigateToShareScreen = navigateToShareScreen;
    }

    public String toString() {
        return "SaveSelectedImage(imageModel=" + this.imageModel + ", navigateToShareScreen=" + this.navigateToShareScreen + ")";
    }

    public int hashCode() {
        // Example: a model hash of 2 with the flag set gives 2*31 + 1 = 63.
        int result = this.imageModel.hashCode() * 31;
        return result + (this.navigateToShareScreen ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SaveSelectedImage)) return false;
        SaveSelectedImage that = (SaveSelectedImage)other;
        if (!Intrinsics.areEqual(this.imageModel, that.imageModel)) return false;
        if (this.navigateToShareScreen != that.navigateToShareScreen) return false;
        return true;
    }
}
