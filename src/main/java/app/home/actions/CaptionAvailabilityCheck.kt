/*
 * Re-runs the profanity check on key only while uiState already shows a prompt error, and passes
 * the Boolean result to h_2.setPromptError; otherwise it does nothing.
 */
package app.home.actions

import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal class CaptionAvailabilityCheck(private val model: SharedViewModel, private val key: String) {
    suspend operator fun invoke() {
        if (model.uiState.value.promptError) {
            val result: Boolean = model.checkProfanityUseCase(key)
            h_2.setPromptError(model, result)
        }
    }
}
