/*
 * Immutable view state for a result screen whose image list is non-empty;
 * ResultViewModelState.toViewState builds it in that case and passes through everything the screen
 * needs about the images and any pending save or share work. Through ResultViewState it exposes
 * the loading flag and error text it shares with NoImagesState. Equality compares all eight
 * fields, and hashing mixes them in a fixed order.
 */
package app.batchresult.ui;

import kotlin.jvm.internal.Intrinsics;

import app.compose.ComposeHelper;

import app.batchresult.model.SelectedImageModel;

import java.util.List;

public final class HasImagesState implements ResultViewState {

    public final List images;
    public final SelectedImageModel selectedImage;
    public final String shareImageUri;
    public final boolean showSavedToast;
    public final boolean allImagesSaved;
    public final boolean isSavingInBatch;
    public final boolean isLoading;
    public final String errorMessages;

    /**
     * Parameter order differs from both field order and ResultViewModelState's constructor: the
     * selected image comes first and the list fourth. The list, selected image, share URI and
     * error text must be non-null, or checkNotNullParameter throws before any field is set.
     */
    public HasImagesState(
            SelectedImageModel selectedImageModel,
            String imageUriToShare,
            String errorMessages,
            List imagesList,
            boolean showSavedToast,
            boolean allImagesSaved,
            boolean isSavingImagesInBatch,
            boolean isLoading
    ) {
        Intrinsics.checkNotNullParameter(imagesList, "imagesList");
        Intrinsics.checkNotNullParameter(selectedImageModel, "selectedImageModel");
        Intrinsics.checkNotNullParameter(imageUriToShare, "imageUriToShare");
        Intrinsics.checkNotNullParameter(errorMessages, "errorMessages");
        this.images = imagesList;
        this.selectedImage = selectedImageModel;
        this.shareImageUri = imageUriToShare;
        this.showSavedToast = showSavedToast;
        this.allImagesSaved = allImagesSaved;
        this.isSavingInBatch = isSavingImagesInBatch;
        this.isLoading = isLoading;
        this.errorMessages = errorMessages;

    }

    @Override
    public String getErrorMessages() {
        return errorMessages;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public String toString() {
        return "HasImages(imagesList=" + this.images + ", selectedImageModel=" + this.selectedImage + ", imageUriToShare=" + this.shareImageUri + ", showSavedToast=" + this.showSavedToast + ", allImagesSaved=" + this.allImagesSaved + ", isSavingImagesInBatch=" + this.isSavingInBatch + ", isLoading=" + this.isLoading + ", errorMessages=" + this.errorMessages + ")";
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash and multiplies by 31, with booleans counting as 1 or 0;
        // the error text is added last without a multiply. Reordering the steps changes hash
        // values but not equality, which compares the same eight fields in equals.
        int result = this.images.hashCode() * 31;
        result = (this.selectedImage.hashCode() + result) * 31;
        result = ComposeHelper.hashMix(this.shareImageUri, result, 31);
        result = (result + (this.showSavedToast ? 1 : 0)) * 31;
        result = (result + (this.allImagesSaved ? 1 : 0)) * 31;
        result = (result + (this.isSavingInBatch ? 1 : 0)) * 31;
        result = (result + (this.isLoading ? 1 : 0)) * 31;
        return this.errorMessages.hashCode() + result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HasImagesState)) return false;
        HasImagesState that = (HasImagesState)other;
        if (!Intrinsics.areEqual(this.images, that.images)) return false;
        if (!Intrinsics.areEqual(this.selectedImage, that.selectedImage)) return false;
        if (!Intrinsics.areEqual(this.shareImageUri, that.shareImageUri)) return false;
        // Booleans are compared directly, while the object fields go through Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (this.showSavedToast != that.showSavedToast) return false;
        if (this.allImagesSaved != that.allImagesSaved) return false;
        if (this.isSavingInBatch != that.isSavingInBatch) return false;
        if (this.isLoading != that.isLoading) return false;
        if (!Intrinsics.areEqual(this.errorMessages, that.errorMessages)) return false;
        return true;
    }

}
