/*
 * Emits SelectCollection with the action's collection; an action that is not a
 * SelectCollectionEditorAction fails the cast.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel
import app.editor.state.EditorAction
import app.editor.state.SelectCollectionEditorAction

internal suspend fun ResultViewModel.emitEventEffect(event: EditorAction) {
    eventChannel.emit(SelectCollection((event as SelectCollectionEditorAction).selectedCollection))
}
