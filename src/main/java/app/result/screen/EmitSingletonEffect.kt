package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

private suspend fun ResultViewModel.emitSingletonEffect() {
    // Emits ErrorProcessor; no payload comes from the caller.
    eventChannel.emit(ErrorProcessor)
}
