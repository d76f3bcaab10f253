/*
 * Immutable state held in the view model's uiState flow. LoadImagesList, ResetBatchState,
 * SetShareUriEffect and UpdateUriFromSource each use copy to derive a new state from the current
 * one inside compare-and-set loops. toViewState turns it into NoImagesState or HasImagesState,
 * depending on whether the image list is empty.
 */
package app.batchresult.ui;

import kotlin.jvm.internal.Intrinsics;

import app.compose.ComposeHelper;

import app.batchresult.model.SelectedImageModel;

import java.util.List;

public final class ResultViewModelState {

    public final boolean isLoading;
    /**
     * An empty list means no images: toViewState switches on it, and the reset and error updaters
     * set it to EmptyList.
     */
    public final List imagesList;
    public final SelectedImageModel selectedImageModel;
    public final String errorMessages;
    public final String imageUriToShare;
    public final boolean showSavedToast;
    public final boolean allImagesSaved;
    public final boolean isSavingInBatch;

    /**
     * Argument order differs from field order. The selected image, error text, share URI and list
     * are required non-null, so a copy whose mask leaves any of them null throws.
     */
    public ResultViewModelState(
            SelectedImageModel selectedImageModel,
            String errorMessages,
            String imageUriToShare,
            List imagesList,
            boolean isLoading,
            boolean showSavedToast,
            boolean allImagesSaved,
            boolean isSavingInBatch
    ) {
        Intrinsics.checkNotNullParameter(imagesList, "imagesList");
        Intrinsics.checkNotNullParameter(selectedImageModel, "selectedImageModel");
        Intrinsics.checkNotNullParameter(errorMessages, "errorMessages");
        Intrinsics.checkNotNullParameter(imageUriToShare, "imageUriToShare");
        this.isLoading = isLoading;
        this.imagesList = imagesList;
        this.selectedImageModel = selectedImageModel;
        this.errorMessages = errorMessages;
        this.imageUriToShare = imageUriToShare;
        this.showSavedToast = showSavedToast;
        this.allImagesSaved = allImagesSaved;
        this.isSavingInBatch = isSavingInBatch;
    }

    /**
     * Each set bit in mask discards the passed argument and takes the original's value instead: 1
     * isLoading, 2 imagesList, 4 selected image, 8 error text, 16 share URI, 32 toast, 64 all
     * saved, 128 saving. For example, 207 is 1+2+4+8+64+128, so only the share URI and toast come
     * from the arguments.
     */
    public static ResultViewModelState copy(ResultViewModelState original,
                                            boolean isLoading,
                                            List imagesList,
                                            SelectedImageModel selectedImageModel,
                                            String errorMessages,
                                            String imageUriToShare,
                                            boolean showSavedToast,
                                            boolean allImagesSaved,
                                            boolean isSavingInBatch,
                                            int mask) {
        // Default parameter handling
        if ((mask & 1) != 0) isLoading = original.isLoading;
        if ((mask & 2) != 0) imagesList = original.imagesList;
        if ((mask & 4) != 0) selectedImageModel = original.selectedImageModel;
        if ((mask & 8) != 0) errorMessages = original.errorMessages;
        if ((mask & 16) != 0) imageUriToShare = original.imageUriToShare;
        if ((mask & 32) != 0) showSavedToast = original.showSavedToast;
        if ((mask & 64) != 0) allImagesSaved = original.allImagesSaved;
        if ((mask & 128) != 0) isSavingInBatch = original.isSavingInBatch;

        return new ResultViewModelState(
                selectedImageModel,
                errorMessages,
                imageUriToShare,
                imagesList,
                isLoading,
                showSavedToast,
                allImagesSaved,
                isSavingInBatch
        );
    }

    public final ResultViewState toViewState() {
        // An empty list yields NoImagesState, and the selected image, share URI and saving flags
        // are then dropped.
        return this.imagesList.isEmpty() ? new NoImagesState(this.isLoading, this.errorMessages) : new HasImagesState(this.selectedImageModel, this.imageUriToShare, this.errorMessages, this.imagesList, this.showSavedToast, this.allImagesSaved, this.isSavingInBatch, this.isLoading);
    }

    public String toString() {
        return "ResultViewModelState(isLoading=" + this.isLoading + ", imagesList=" + this.imagesList + ", selectedImageModel=" + this.selectedImageModel + ", errorMessages=" + this.errorMessages + ", imageUriToShare=" + this.imageUriToShare + ", showSavedToast=" + this.showSavedToast + ", allImagesSaved=" + this.allImagesSaved + ", isSavingImagesInBatch=" + this.isSavingInBatch + ")";
    }

    @Override
    public int hashCode() {
        // isLoading starts the 31-multiplier chain and isSavingInBatch ends it without a final
        // multiply; a new field must go into both equals and hashCode to keep the two consistent.
        int result = (this.isLoading ? 1 : 0) * 31;
        result = androidx.compose.runtime.changelist.a_2.d(this.imagesList, result, 31);
        result = (this.selectedImageModel.hashCode() + result) * 31;
        result = ComposeHelper.hashMix(this.errorMessages, result, 31);
        result = ComposeHelper.hashMix(this.imageUriToShare, result, 31);
        result = (result + (this.showSavedToast ? 1 : 0)) * 31;
        result = (result + (this.allImagesSaved ? 1 : 0)) * 31;
        return result + (this.isSavingInBatch ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResultViewModelState)) return false;
        ResultViewModelState that = (ResultViewModelState)other;
        // Every field is compared, so two states differing only in one flag are unequal;
        // MutableStateFlow.compareAndSet uses this equality when matching the expected value.
        if (this.isLoading != that.isLoading) return false;
        if (!Intrinsics.areEqual(this.imagesList, that.imagesList)) return false;
        if (!Intrinsics.areEqual(this.selectedImageModel, that.selectedImageModel)) return false;
        if (!Intrinsics.areEqual(this.errorMessages, that.errorMessages)) return false;
        if (!Intrinsics.areEqual(this.imageUriToShare, that.imageUriToShare)) return false;
        if (this.showSavedToast != that.showSavedToast) return false;
        if (this.allImagesSaved != that.allImagesSaved) return false;
        if (this.isSavingInBatch != that.isSavingInBatch) return false;
        return true;
    }

}
