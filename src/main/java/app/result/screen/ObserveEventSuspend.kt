package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel
import app.editor.state.EditorAction
import app.editor.state.ResultSubmit

/**
 * Caller must pass a ResultSubmit; any other action fails the cast.
 */
internal suspend fun ResultViewModel.observeEventSuspend(event: EditorAction) {
    eventChannel.emit(SelectImage((event as ResultSubmit).selectedImage))
}
