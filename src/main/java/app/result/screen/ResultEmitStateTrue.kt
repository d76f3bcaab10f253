/*
 * Emits NavigateToSaveScreen(true) into viewModel.eventChannel, suspending while emit suspends.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

suspend fun ResultEmitStateTrue(viewModel: ResultViewModel) {
    viewModel.eventChannel.emit(NavigateToSaveScreen(true))
}
