package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

/**
 * Sends EnhanceImageAction with showAd true to eventChannel.
 */
internal suspend fun ResultViewModel.setFlagTrueCoroutine() {
    eventChannel.emit(EnhanceImageAction(true))
}
