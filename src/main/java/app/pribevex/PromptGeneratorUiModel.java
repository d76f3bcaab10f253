/*
 * Holds the prompt generator screen state: the prompt text, loading and error flags, and flags for
 * showing the privacy policy dialog and for navigating on. The no-argument constructor gives the
 * start state, with an empty prompt and loading set. copy builds a changed state from a bit mask.
 * equals, hashCode and toString cover all five fields.
 */
package app.pribevex;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ComposeHelpers;

public final class PromptGeneratorUiModel {

    public final boolean showPrivacyPolicyDialog;
    public final boolean navigatePromptGeneratorScreen;
    public final boolean promptLoading;
    public final boolean promptError;
    public final String promptData;

    public PromptGeneratorUiModel() {
        // The argument order differs from the field order: text first, then dialog, navigate,
        // loading and error. This start state is therefore loading, with no dialog, no navigation
        // and no error.
        this("",false, false,true,false);
    }

    public PromptGeneratorUiModel(
        String promptData,
        boolean showPrivacyPolicyDialog,
        boolean navigatePromptGeneratorScreen,
        boolean promptLoading,
        boolean promptError
    ) {
        Intrinsics.checkNotNullParameter(promptData, "promptData");
        this.showPrivacyPolicyDialog = showPrivacyPolicyDialog;
        this.navigatePromptGeneratorScreen = navigatePromptGeneratorScreen;
        this.promptLoading = promptLoading;
        this.promptError = promptError;
        this.promptData = promptData;
    }

    // Fields whose bit is set in mask are taken from the model; showPrivacyPolicyDialog is otherwise false.
    public static PromptGeneratorUiModel copy(
        PromptGeneratorUiModel promptGeneratorUiModel,
        boolean navigatePromptGeneratorScreen,
        boolean promptLoading,
        boolean promptError,
        String promptData,
        int mask
    ){
        boolean showPolicyDialog = (mask & 1) != 0 ? promptGeneratorUiModel.showPrivacyPolicyDialog : false;

        // Example: mask 30 (2+4+8+16) keeps every field except the dialog flag, giving a state
        // equal to the source apart from showPrivacyPolicyDialog being false.
        if ((mask & 2) != 0) {
            navigatePromptGeneratorScreen = promptGeneratorUiModel.navigatePromptGeneratorScreen;
        }

        if ((mask & 4) != 0) {
            promptLoading = promptGeneratorUiModel.promptLoading;
        }

        if ((mask & 8) != 0) {
            promptError = promptGeneratorUiModel.promptError;
        }

        if ((mask & 16) != 0) {
            promptData = promptGeneratorUiModel.promptData;
        }

        // This check catches a null promptData argument when bit 16 is clear.
        Intrinsics.checkNotNullParameter(promptData, "promptData");
        return new PromptGeneratorUiModel(promptData, showPolicyDialog, navigatePromptGeneratorScreen, promptLoading, promptError);

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromptGeneratorUiModel)) {
            return false;
        }
        PromptGeneratorUiModel promptGeneratorUiModel = (PromptGeneratorUiModel) obj;
        // Compares all five fields in turn; any difference gives false.
        if (this.showPrivacyPolicyDialog != promptGeneratorUiModel.showPrivacyPolicyDialog) {
            return false;
        }
        if (this.navigatePromptGeneratorScreen != promptGeneratorUiModel.navigatePromptGeneratorScreen) {
            return false;
        }
        if (this.promptLoading != promptGeneratorUiModel.promptLoading) {
            return false;
        }
        if (this.promptError != promptGeneratorUiModel.promptError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promptData, promptGeneratorUiModel.promptData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four flags with the usual multiply-by-31 steps, then adds the text hash.
        // With all flags true the result is 31, then 992, then 30783, then 954304 before the text
        // hash is added; with all flags false it is 0, so the hash equals promptData's hash.
        int result = (this.showPrivacyPolicyDialog ? 1 : 0) * 31;
        result = (result + (this.navigatePromptGeneratorScreen ? 1 : 0)) * 31;
        result = (result + (this.promptLoading ? 1 : 0)) * 31;
        result = (result + (this.promptError ? 1 : 0)) * 31;
        return this.promptData.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("PromptGeneratorUiModel(showPrivacyPolicyDialog=").append(this.showPrivacyPolicyDialog);
        m.append(", navigatePromptGeneratorScreen=");
        m.append(this.navigatePromptGeneratorScreen);
        m.append(", promptLoading=");
        m.append(this.promptLoading);
        m.append(", promptError=");
        m.append(this.promptError);
        m.append(", promptData=");
        return ComposeHelpers.finish(m, this.promptData, ")");
    }
}
