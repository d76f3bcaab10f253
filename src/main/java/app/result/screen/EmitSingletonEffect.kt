package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

internal suspend fun ResultViewModel.emitSingletonEffect() {
    // Emits NavigateBackAction; no payload comes from the caller.
    eventChannel.emit(NavigateBackAction.INSTANCE)
}
