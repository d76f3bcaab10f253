package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

/**
 * Sends GenerateOnEditedPromptAction with showAd set to true on eventChannel.
 */
internal suspend fun ResultViewModel.setFlagFalseCoroutine() {
    eventChannel.emit(
        GenerateOnEditedPromptAction(
            true
        )
    )
}
