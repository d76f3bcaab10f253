/*
 * Pushes ClearEditsAction.INSTANCE onto eventChannel; the function takes no arguments.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

internal suspend fun ResultViewModel.emitTokenEffect() {
    eventChannel.emit(ClearEditsAction.INSTANCE)
}
