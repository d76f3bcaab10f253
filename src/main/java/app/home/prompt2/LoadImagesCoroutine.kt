package app.home.prompt2

import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel
import yr.a_2
import yr.b_2

suspend fun LoadImagesCoroutine(viewModel: PromptGeneratorViewModel) {
    viewModel.obneToSamples().let {
        b_2.a.e("PGVM")
        it.size
        a_2.a()
        // Replaces only images, keeping every other field of the current generation state.
        viewModel.generationState.value = viewModel.generationState.value.copy(images = it)
    }
}
