/*
 * Emits StartGeneratingMore(false) into viewModel.eventChannel, suspending while emit suspends.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

suspend fun ResultEmitStateFalse(viewModel: ResultViewModel) {
    viewModel.eventChannel.emit(StartGeneratingMore(false))
}
