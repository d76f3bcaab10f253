package app.dialog

/**
 * The data class copy of DialogUiState for Kotlin callers.
 */
fun DialogUiState.copy(
    buttonsList: List<RadioButtonModel> = this.buttonsList,
    selectedItem: RadioButtonModel = this.selectedItem,
    isAgree: Boolean = this.isAgree,
    isDisagree: Boolean = this.isDisagree,
    showFeedBackTextField: Boolean = this.showFeedBackTextField,
    feedBackText: String = this.feedBackText,
    isButtonEnable: Boolean = this.isButtonEnable,
) = DialogUiState(buttonsList, selectedItem, isAgree, isDisagree, showFeedBackTextField, feedBackText, isButtonEnable)
