package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel
import kotlinx.coroutines.CoroutineScope

/** Emits [StartGeneratingMore] with `true` into the view model's event flow. */
class ResultLoadingEmitter(private val viewModel: ResultViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * emit may suspend, so this is shaped as a coroutine launch block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(StartGeneratingMore(true))
    }
}
