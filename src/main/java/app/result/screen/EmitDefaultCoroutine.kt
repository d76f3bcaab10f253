/*
 * Emits DismissAdAction.INSTANCE into the view model's eventChannel and suspends until the emit
 * returns.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

internal suspend fun ResultViewModel.emitDefaultCoroutine() {
    eventChannel.emit(DismissAdAction.INSTANCE)
}
