package app.bottomsheet

import app.editor.state.EditBottomSheetState

/**
 * Every variant emits a copy of state with selectedItems emptied; all other fields carry over
 * unchanged.
 */
class CopyStateAction(
    private val onStateChanged: (EditBottomSheetState) -> Unit,
    private val state: EditBottomSheetState,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> onStateChanged(state.copy(selectedItems = emptyList()))
            else -> onStateChanged(state.copy(selectedItems = emptyList()))
        }
    }
}
