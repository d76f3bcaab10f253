package app.result.screen

import app.editor.state.EditorAction
import app.editor.state.SelectStyle as StyleSelected
import com.valrebex.home.screens.result_screen.ResultViewModel

/** Emits a [SelectStyle] event for the style of the given action. */
internal class EmitResultSuspend(
    private val viewModel: ResultViewModel,
    private val item: EditorAction,
) {
    suspend fun run() {
        // Casts [item] to the editor SelectStyle. Any other EditorAction throws before anything is emitted.
        viewModel.eventChannel.emit(
            SelectStyle((item as StyleSelected).styleId),
        )
    }
}
