package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

class ResultStateEmitter(private val viewModel: ResultViewModel) {
    /**
     * Suspending call that must run inside a coroutine; sends OpenFullScreenPreviewAction once per call.
     */
    suspend fun emitState() {
        viewModel.eventChannel.emit(OpenFullScreenPreviewAction.INSTANCE)
    }
}
