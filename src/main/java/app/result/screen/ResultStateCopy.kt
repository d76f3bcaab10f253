/*
 * Gives Kotlin callers named-argument copy functions for two Java state classes. Each builds a
 * fresh object through the class's constructor, and every argument defaults to the receiver's
 * current value, so `state.copy(showMoreBottomSheet = true)` changes one flag and keeps the rest.
 * Arguments are passed by position, so their order must match the constructor's. In
 * TTMResultUiState.copy, selectedImageUri cannot be changed: the receiver's value is always passed
 * through as the seventh argument.
 */
package app.result.screen

import analytics.DialogBase
import app.model.PremiumFeatures
import v2.ImageItem

/** The named copy the Kotlin callers use on these Java state classes (TTMResultUiState.copy has no selectedImageUri). */
fun TTMResultUiState.copy(
    showMoreBottomSheet: Boolean = this.showMoreBottomSheet,
    showCustomizeBottomSheet: Boolean = this.showCustomizeBottomSheet,
    showEnhancedBottomSheet: Boolean = this.showEnhancedBottomSheet,
    showEditBottomSheet: Boolean = this.showEditBottomSheet,
    showAdvanceBottomSheet: Boolean = this.showAdvanceBottomSheet,
    errorDialogToShow: DialogBase = this.errorDialogToShow,
    showFixFaceDialog: Boolean = this.showFixFaceDialog,
    showFeedBackDialog: Boolean = this.showFeedBackDialog,
    showDownloadImageDisclaimerBottomSheet: Boolean = this.showDownloadImageDisclaimerBottomSheet,
    showDownloadBottomSheet: Boolean = this.showDownloadBottomSheet,
    showVariateDisclaimerSheet: Boolean = this.showVariateDisclaimerSheet,
    showCustomVariateSheet: Boolean = this.showCustomVariateSheet,
    premiumAllowedToShow: Boolean = this.premiumAllowedToShow,
    premiumFeatures: PremiumFeatures = this.premiumFeatures,
) = TTMResultUiState(
    showMoreBottomSheet, showCustomizeBottomSheet, showEnhancedBottomSheet, showEditBottomSheet, showAdvanceBottomSheet,
    errorDialogToShow, selectedImageUri, showFixFaceDialog, showFeedBackDialog, showDownloadImageDisclaimerBottomSheet,
    showDownloadBottomSheet, showVariateDisclaimerSheet, showCustomVariateSheet, premiumAllowedToShow, premiumFeatures,
)

/**
 * This follows the same pattern with three fields; items passes through as `List<*>` unchanged
 * unless a new list is given.
 */
fun SelectSaveImageBottomSheetState.copy(
    isOpen: Boolean = this.isOpen,
    items: List<*> = this.items,
    currentSelectedType: ImageItem = this.currentSelectedType,
) = SelectSaveImageBottomSheetState(isOpen, items, currentSelectedType)
