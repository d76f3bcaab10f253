/*
 * Emits GenerateOnEditedPromptAction(false) into viewModel.eventChannel, suspending while emit
 * suspends.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

suspend fun ResultEmitStateGenerating(viewModel: ResultViewModel) {
    viewModel.eventChannel.emit(GenerateOnEditedPromptAction(false))
}
