package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

internal suspend fun ResultViewModel.emitUnitEffect() {
    // Emits OpenFenbeTixGalleryAction; no payload comes from the caller.
    eventChannel.emit(OpenFenbeTixGalleryAction.INSTANCE)
}
