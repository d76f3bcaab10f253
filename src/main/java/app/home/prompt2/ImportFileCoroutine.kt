/*
 * Casts the view model's use case to a suspend function from `File` to `Flow` and runs it on
 * `file`. Each emitted state is passed to `PromptResultContinuation`, and the call suspends until
 * the flow ends.
 */
package app.home.prompt2

import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel
import java.io.File
import kotlinx.coroutines.flow.Flow

suspend fun ImportFileCoroutine(viewModel: PromptGeneratorViewModel, file: File) {
    (viewModel.generatePromptFromImageUseCase as suspend (File) -> Flow<Any?>)(file)
        .collect { state -> (PromptResultContinuation(viewModel, null) as suspend (Any?) -> Any?)(state) }
}
