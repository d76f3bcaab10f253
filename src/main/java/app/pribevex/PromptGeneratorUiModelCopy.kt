package app.pribevex

/**
 * The Kotlin form of PromptGeneratorUiModel.copy: each argument left out keeps the current value.
 */
fun PromptGeneratorUiModel.copy(
    showPrivacyPolicyDialog: Boolean = this.showPrivacyPolicyDialog,
    navigatePromptGeneratorScreen: Boolean = this.navigatePromptGeneratorScreen,
    promptLoading: Boolean = this.promptLoading,
    promptError: Boolean = this.promptError,
    promptData: String = this.promptData,
): PromptGeneratorUiModel =
    PromptGeneratorUiModel(promptData, showPrivacyPolicyDialog, navigatePromptGeneratorScreen, promptLoading, promptError)
