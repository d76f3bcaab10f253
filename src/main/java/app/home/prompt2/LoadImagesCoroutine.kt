/*
 * Fetches samples from the view model's use case and copies them into the `images` field of
 * `generationState`, keeping every other field.
 */
package app.home.prompt2

import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel
import app.logging.AdDebug
import app.logging.AppLogger

suspend fun LoadImagesCoroutine(viewModel: PromptGeneratorViewModel) {
    viewModel.getObneToSamplesUseCase().let {
        AppLogger.tag("PGVM")
        it.size
        AdDebug.log()
        viewModel.generationState.value = viewModel.generationState.value.copy(images = it)
    }
}
