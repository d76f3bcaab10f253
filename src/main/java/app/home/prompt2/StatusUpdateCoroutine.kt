package app.home.prompt2

import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel
import app.pribevex.copy
import kotlinx.coroutines.delay

// Keeps the loading flag set for five seconds, then publishes the status.
suspend fun StatusUpdateCoroutine(viewModel: PromptGeneratorViewModel, status: String) {
    viewModel.samplesState.value = viewModel.getSamples().copy(promptLoading = true)
    delay(5000)
    // Copied again from the current samples state, not from the loading state written above.
    viewModel.samplesState.value = viewModel.getSamples().copy(promptLoading = false, promptData = status)
}
