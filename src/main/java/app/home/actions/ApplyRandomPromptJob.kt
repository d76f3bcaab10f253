package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal suspend fun applyRandomPromptJob(viewModel: SharedViewModel) {
    val prompts = viewModel.services.randomPromptFetcher()
    // Copies the current state, replacing only randomPrompt with the fetched prompts.
    viewModel.updateUiState(viewModel.uiState.value.copy(randomPrompt = prompts))
}
