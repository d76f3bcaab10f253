package app.home.prompt2

import app.flow.collectFlow
import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel
import java.io.File

suspend fun ImportFileCoroutine(viewModel: PromptGeneratorViewModel, file: File) {
    // Each emitted result goes to a PromptResultContinuation bound to this view model.
    viewModel.generatePromptFromImage(file).collectFlow(PromptResultContinuation(viewModel))
}
