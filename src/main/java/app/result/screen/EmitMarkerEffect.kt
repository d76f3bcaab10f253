/*
 * Emits the DismissErrorEvent singleton on eventChannel; takes no input.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

internal suspend fun ResultViewModel.emitMarkerEffect() {
    eventChannel.emit(DismissErrorEvent.INSTANCE)
}
