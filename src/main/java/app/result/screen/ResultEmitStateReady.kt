/*
 * Emits GenerateAction.INSTANCE into viewModel.eventChannel, suspending while emit suspends.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

suspend fun ResultEmitStateReady(viewModel: ResultViewModel) {
    viewModel.eventChannel.emit(GenerateAction.INSTANCE)
}
