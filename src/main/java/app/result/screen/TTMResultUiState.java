/*
 * Immutable snapshot of the result screen's UI: which bottom sheets and dialogs are shown, the
 * error dialog to display, the selected image URI and the premium settings. The view model
 * replaces it wholesale through copy, which takes a bit mask saying which fields to keep from the
 * old snapshot. The toggle coroutines in this package each clear one bit, so only one field
 * changes. equals, hashCode and toString cover all fifteen fields, so state updates compare by
 * value.
 */
package app.result.screen;

import analytics.DialogBase;
import app.model.PremiumFeatures;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ComposeHelpers;

public final class TTMResultUiState {
    public final DialogBase errorDialogToShow;
    public final boolean premiumAllowedToShow;
    public final PremiumFeatures premiumFeatures;
    public final boolean showAdvanceBottomSheet;
    public final boolean showCustomVariateSheet;
    public final boolean showCustomizeBottomSheet;
    public final boolean showDownloadBottomSheet;
    public final boolean showDownloadImageDisclaimerBottomSheet;
    public final boolean showEditBottomSheet;
    public final boolean showEnhancedBottomSheet;
    public final boolean showFeedBackDialog;
    public final boolean showFixFaceDialog;
    public final boolean showMoreBottomSheet;
    public final boolean showVariateDisclaimerSheet;
    public final String selectedImageUri;

    /**
     * Parameter order differs from the field declaration order and follows equals and toString
     * instead. For example, z8 goes to the download disclaimer sheet and z9 to the download sheet.
     */
    public TTMResultUiState(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, DialogBase dialogBase, String str, boolean z6, boolean z7, boolean z8, boolean z9, boolean z10, boolean z11, boolean z12, PremiumFeatures premiumFeatures) {
        // The three reference fields must be non-null; a null throws here, which lets hashCode
        // call their hashCode directly.
        Intrinsics.checkNotNullParameter(dialogBase, "errorDialogToShow");
        Intrinsics.checkNotNullParameter(str, "selectedImageUri");
        Intrinsics.checkNotNullParameter(premiumFeatures, "premiumFeatures");
        this.showMoreBottomSheet = z;
        this.showCustomizeBottomSheet = z2;
        this.showEnhancedBottomSheet = z3;
        this.showEditBottomSheet = z4;
        this.showAdvanceBottomSheet = z5;
        this.errorDialogToShow = dialogBase;
        this.selectedImageUri = str;
        this.showFixFaceDialog = z6;
        this.showFeedBackDialog = z7;
        this.showDownloadImageDisclaimerBottomSheet = z8;
        this.showDownloadBottomSheet = z9;
        this.showVariateDisclaimerSheet = z10;
        this.showCustomVariateSheet = z11;
        this.premiumAllowedToShow = z12;
        this.premiumFeatures = premiumFeatures;
    }

    /**
     * Each set bit in i keeps the old value instead of the argument: 1 showMoreBottomSheet, 2
     * showCustomizeBottomSheet, 4 showEnhancedBottomSheet, 8 showEditBottomSheet, 16
     * showAdvanceBottomSheet, 32 errorDialogToShow, 64 selectedImageUri, 128 showFixFaceDialog,
     * 256 showFeedBackDialog, 512 showDownloadImageDisclaimerBottomSheet, 1024
     * showDownloadBottomSheet, 2048 showVariateDisclaimerSheet, 4096 showCustomVariateSheet, 8192
     * premiumAllowedToShow, 16384 premiumFeatures.
     */
    public static TTMResultUiState copy(TTMResultUiState tTMResultUiState, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, DialogBase dialogBase, boolean z6, boolean z7, boolean z8, boolean z9, boolean z10, boolean z11, boolean z12, PremiumFeatures premiumFeatures, int i) {
        boolean z13;
        boolean z14;
        boolean z15;
        boolean z16;
        boolean z17;
        DialogBase dialogBase2;
        boolean z18;
        String str;
        boolean z19;
        boolean z20;
        boolean z21;
        boolean z22;
        boolean z23;
        boolean z24;
        PremiumFeatures premiumFeatures2;
        // The full mask 32767 would reproduce the old state. 31743, used by the download toggle,
        // is 32767 minus 1024, so only showDownloadBottomSheet is taken from z9.
        boolean z25 = (i & 1) != 0 ? tTMResultUiState.showMoreBottomSheet : z;
        boolean z26 = (i & 2) != 0 ? tTMResultUiState.showCustomizeBottomSheet : z2;
        boolean z27 = (i & 4) != 0 ? tTMResultUiState.showEnhancedBottomSheet : z3;
        // The extra locals only carry values forward. The final values land in z18, z26, z27, z15,
        // z17 and so on, which the constructor call puts back into field order.
        if ((i & 8) != 0) {
            z13 = z25;
            z14 = tTMResultUiState.showEditBottomSheet;
        } else {
            z13 = z25;
            z14 = z4;
        }
        if ((i & 16) != 0) {
            z15 = z14;
            z16 = tTMResultUiState.showAdvanceBottomSheet;
        } else {
            z15 = z14;
            z16 = z5;
        }
        if ((i & 32) != 0) {
            z17 = z16;
            dialogBase2 = tTMResultUiState.errorDialogToShow;
        } else {
            z17 = z16;
            dialogBase2 = dialogBase;
        }
        // selectedImageUri has no parameter, so bit 64 is how it is carried over. The masks used
        // in this package, 31743, 30719 and 32765, all include 64.
        if ((i & 64) != 0) {
            z18 = z13;
            str = tTMResultUiState.selectedImageUri;
        } else {
            z18 = z13;
            str = null;
        }
        boolean z28 = (i & 128) != 0 ? tTMResultUiState.showFixFaceDialog : z6;
        boolean z29 = (i & 256) != 0 ? tTMResultUiState.showFeedBackDialog : z7;
        if ((i & 512) != 0) {
            z19 = z28;
            z20 = tTMResultUiState.showDownloadImageDisclaimerBottomSheet;
        } else {
            z19 = z28;
            z20 = z8;
        }
        if ((i & 1024) != 0) {
            z21 = z29;
            z22 = tTMResultUiState.showDownloadBottomSheet;
        } else {
            z21 = z29;
            z22 = z9;
        }
        boolean z30 = (i & 2048) != 0 ? tTMResultUiState.showVariateDisclaimerSheet : z10;
        if ((i & 4096) != 0) {
            z23 = z30;
            z24 = tTMResultUiState.showCustomVariateSheet;
        } else {
            z23 = z30;
            z24 = z11;
        }
        boolean z31 = (i & 8192) != 0 ? tTMResultUiState.premiumAllowedToShow : z12;
        if ((i & 16384) != 0) {
            premiumFeatures2 = tTMResultUiState.premiumFeatures;
        } else {
            premiumFeatures2 = premiumFeatures;
        }
        tTMResultUiState.getClass();
        // Reference fields taken from arguments must be non-null, so a caller clearing bit 32 or
        // 16384 has to pass a real dialog or features object.
        Intrinsics.checkNotNullParameter(dialogBase2, "errorDialogToShow");
        Intrinsics.checkNotNullParameter(str, "selectedImageUri");
        Intrinsics.checkNotNullParameter(premiumFeatures2, "premiumFeatures");
        return new TTMResultUiState(z18, z26, z27, z15, z17, dialogBase2, str, z19, z21, z20, z22, z23, z24, z31, premiumFeatures2);
    }

    /**
     * Compares all fifteen fields in constructor order and returns false at the first mismatch.
     * References are compared through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TTMResultUiState)) {
            return false;
        }
        TTMResultUiState other = (TTMResultUiState) obj;
        if (showMoreBottomSheet != other.showMoreBottomSheet) {
            return false;
        }
        if (showCustomizeBottomSheet != other.showCustomizeBottomSheet) {
            return false;
        }
        if (showEnhancedBottomSheet != other.showEnhancedBottomSheet) {
            return false;
        }
        if (showEditBottomSheet != other.showEditBottomSheet) {
            return false;
        }
        if (showAdvanceBottomSheet != other.showAdvanceBottomSheet) {
            return false;
        }
        if (!Intrinsics.areEqual(errorDialogToShow, other.errorDialogToShow)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedImageUri, other.selectedImageUri)) {
            return false;
        }
        if (showFixFaceDialog != other.showFixFaceDialog) {
            return false;
        }
        if (showFeedBackDialog != other.showFeedBackDialog) {
            return false;
        }
        if (showDownloadImageDisclaimerBottomSheet != other.showDownloadImageDisclaimerBottomSheet) {
            return false;
        }
        if (showDownloadBottomSheet != other.showDownloadBottomSheet) {
            return false;
        }
        if (showVariateDisclaimerSheet != other.showVariateDisclaimerSheet) {
            return false;
        }
        if (showCustomVariateSheet != other.showCustomVariateSheet) {
            return false;
        }
        if (premiumAllowedToShow != other.premiumAllowedToShow) {
            return false;
        }
        if (!Intrinsics.areEqual(premiumFeatures, other.premiumFeatures)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the fields in equals order, with booleans counting as 1 or 0.
        // selectedImageUri is folded in by a helper, and int overflow simply wraps.
        int i3 = (this.showMoreBottomSheet ? 1 : 0) * 31;
        int i5 = (i3 + (this.showCustomizeBottomSheet ? 1 : 0)) * 31;
        int i7 = (i5 + (this.showEnhancedBottomSheet ? 1 : 0)) * 31;
        int i9 = (i7 + (this.showEditBottomSheet ? 1 : 0)) * 31;
        int i10 = this.showAdvanceBottomSheet ? 1 : 0;
        int hashCode = (this.errorDialogToShow.hashCode() + ((i9 + i10) * 31)) * 31;
        int hash = ComposeHelpers.combine(this.selectedImageUri, hashCode, 31);
        int i14 = (hash + (this.showFixFaceDialog ? 1 : 0)) * 31;
        int i16 = (i14 + (this.showFeedBackDialog ? 1 : 0)) * 31;
        int i18 = (i16 + (this.showDownloadImageDisclaimerBottomSheet ? 1 : 0)) * 31;
        int i20 = (i18 + (this.showDownloadBottomSheet ? 1 : 0)) * 31;
        int i22 = (i20 + (this.showVariateDisclaimerSheet ? 1 : 0)) * 31;
        int i24 = (i22 + (this.showCustomVariateSheet ? 1 : 0)) * 31;
        int i26 = (i24 + (this.premiumAllowedToShow ? 1 : 0)) * 31;
        return this.premiumFeatures.hashCode() + i26;
    }

    @Override
    public final String toString() {
        // Lists every field by name in constructor order.
        return "TTMResultUiState(showMoreBottomSheet=" + showMoreBottomSheet + ", showCustomizeBottomSheet=" + showCustomizeBottomSheet + ", showEnhancedBottomSheet=" + showEnhancedBottomSheet + ", showEditBottomSheet=" + showEditBottomSheet + ", showAdvanceBottomSheet=" + showAdvanceBottomSheet + ", errorDialogToShow=" + this.errorDialogToShow + ", selectedImageUri=" + this.selectedImageUri + ", showFixFaceDialog=" + this.showFixFaceDialog + ", showFeedBackDialog=" + this.showFeedBackDialog + ", showDownloadImageDisclaimerBottomSheet=" + this.showDownloadImageDisclaimerBottomSheet + ", showDownloadBottomSheet=" + this.showDownloadBottomSheet + ", showVariateDisclaimerSheet=" + this.showVariateDisclaimerSheet + ", showCustomVariateSheet=" + this.showCustomVariateSheet + ", premiumAllowedToShow=" + this.premiumAllowedToShow + ", premiumFeatures=" + this.premiumFeatures + ")";
    }
}
