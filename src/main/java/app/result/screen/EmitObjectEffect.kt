/*
 * Sends the OpenRemixGalleryAction singleton through eventChannel, without arguments.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

internal suspend fun ResultViewModel.emitObjectEffect() {
    eventChannel.emit(OpenRemixGalleryAction.INSTANCE)
}
