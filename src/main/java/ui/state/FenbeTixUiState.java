/*
 * Holds an error dialog reference and one boolean, with equals, hashCode and toString over both.
 * The only constructor uses DialogSingletonF.INSTANCE and false, so all instances are equal.
 */
package ui.state;

import analytics.DialogBase;

import app.ui.dialogs.DialogSingletonF;

import kotlin.jvm.internal.Intrinsics;

public final class FenbeTixUiState {
    public final DialogBase showErrorDialog;
    public final boolean negativePromptToggleState;

    public FenbeTixUiState() {
        this.showErrorDialog = DialogSingletonF.INSTANCE;
        this.negativePromptToggleState = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FenbeTixUiState)) {
            return false;
        }
        FenbeTixUiState fenbeTixUiState = (FenbeTixUiState) obj;
        // Requires the same dialog by areEqual and the same flag.
        return Intrinsics.areEqual(showErrorDialog, fenbeTixUiState.showErrorDialog) && negativePromptToggleState == fenbeTixUiState.negativePromptToggleState;
    }

    @Override
    public int hashCode() {
        // Example: the dialog hash times 31, plus 1 when the flag is true.
        return (showErrorDialog.hashCode() * 31) + (negativePromptToggleState ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FenbeTixUiState(showErrorDialog=" + this.showErrorDialog + ", negativePromptToggleState=" + this.negativePromptToggleState + ')';
    }
}
