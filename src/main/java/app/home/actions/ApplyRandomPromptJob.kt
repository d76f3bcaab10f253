package app.home.actions

import app.prompts.RandomPromptsConfig
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal suspend fun applyRandomPromptJob(viewModel: SharedViewModel) {
    val prompts = viewModel.remoteConfigUseCase.getRandomPrompts() as RandomPromptsConfig
    // Copies the current state, replacing only randomPrompts with the fetched prompts.
    viewModel.updateUiState(viewModel.uiState.value.copy(randomPrompts = prompts))
}
