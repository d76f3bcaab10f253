package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Emits DismissShareEvent into the view model's event channel. The scope argument is not used.
 */
class ResultCollectorJob(
    private val viewModel: ResultViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.eventChannel.emit(DismissShareEvent.INSTANCE)
    }
}
