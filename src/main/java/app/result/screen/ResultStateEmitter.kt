package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

class ResultStateEmitter(private val viewModel: ResultViewModel) {
    /**
     * Suspending call that must run inside a coroutine; sends ReviewUiState once per call.
     */
    suspend fun emitState() {
        viewModel.eventChannel.emit(ReviewUiState)
    }
}
