package app.bottomsheet

import app.editor.state.EditBottomSheetState
import app.editor.state.copy

/**
 * Every variant emits a copy of state with tagsList emptied; all other fields carry over
 * unchanged.
 */
class CopyStateAction(
    private val onStateChanged: (EditBottomSheetState) -> Unit,
    private val state: EditBottomSheetState,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> onStateChanged(state.copy(tagsList = emptyList<String>()))
            else -> onStateChanged(state.copy(tagsList = emptyList<String>()))
        }
    }
}
