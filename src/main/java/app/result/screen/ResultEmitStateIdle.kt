/*
 * Emits GenerateWithPromptAction.INSTANCE into viewModel.eventChannel, suspending while emit
 * suspends.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

suspend fun ResultEmitStateIdle(viewModel: ResultViewModel) {
    viewModel.eventChannel.emit(GenerateWithPromptAction.INSTANCE)
}
