package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

class ResultFlagEmitter(private val viewModel: ResultViewModel) {
    /**
     * Suspending call that must run inside a coroutine; sends NavigateAction once per call.
     */
    suspend fun emitFlag() {
        viewModel.eventChannel.emit(NavigateAction.INSTANCE)
    }
}
