/*
 * Holds an error dialog reference and three boolean flags, with equals, hashCode and toString over
 * all four fields. The only constructor sets the dialog to DialogSingletonF.INSTANCE and every
 * flag to false, so any two instances compare equal.
 */
package ui.state;

import analytics.DialogBase;

import app.ui.dialogs.DialogSingletonF;

import kotlin.jvm.internal.Intrinsics;

public final class DrasaRiaUiState {
    public final DialogBase showErrorDialog;
    public final boolean negativePromptToggleState;
    public final boolean showStylesBottomSheet;
    public final boolean showModelBottomSheet;

    public DrasaRiaUiState() {
        this.showErrorDialog = DialogSingletonF.INSTANCE;
        this.negativePromptToggleState = false;
        this.showStylesBottomSheet = false;
        this.showModelBottomSheet = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrasaRiaUiState)) {
            return false;
        }
        DrasaRiaUiState drasaRiaUiState = (DrasaRiaUiState) obj;
        // Intrinsics.areEqual copes with a null dialog; the flags are compared directly.
        return Intrinsics.areEqual(showErrorDialog, drasaRiaUiState.showErrorDialog) && negativePromptToggleState == drasaRiaUiState.negativePromptToggleState && showStylesBottomSheet == drasaRiaUiState.showStylesBottomSheet && showModelBottomSheet == drasaRiaUiState.showModelBottomSheet;
    }

    @Override
    public int hashCode() {
        // Folds with multiplier 31, counting true as 1; with all flags false the result is the
        // dialog hash times 29791, and a true negativePromptToggleState adds 961.
        return (((((showErrorDialog.hashCode() * 31) + (negativePromptToggleState ? 1 : 0)) * 31) + (showStylesBottomSheet ? 1 : 0)) * 31) + (showModelBottomSheet ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DrasaRiaUiState(showErrorDialog=" + this.showErrorDialog + ", negativePromptToggleState=" + this.negativePromptToggleState + ", showStylesBottomSheet=" + this.showStylesBottomSheet + ", showModelBottomSheet=" + this.showModelBottomSheet + ')';
    }
}
