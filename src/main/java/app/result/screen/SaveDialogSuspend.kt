/*
 * Copies the save dialog values into the Compose states, then starts generation only if the title
 * passes a profanity check. A null title or subtitle keeps the current state value, while progress
 * is always written.
 */
package app.result.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.editor.state.StartGeneration
import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel

/** Applies the dialog values and checks the title before starting generation. */
internal class SaveDialogSuspend(
    private val title: String?,
    private val subtitle: String?,
    private val progress: Float,
    private val sharedViewModel: SharedViewModel,
    private val titleState: MutableState<String>,
    private val resultViewModel: ResultViewModel,
    private val onDismiss: () -> Unit,
    private val subtitleState: MutableState<String>,
    private val progressState: MutableFloatState,
) {
    suspend fun run() {
        title?.let { titleState.value = it }
        subtitle?.let { subtitleState.value = it }
        progressState.floatValue = progress
        // The check reads titleState after the update, so a null title tests the previous one. If
        // the title is clean, generation starts, the sheet is hidden and the dialog is dismissed.
        // Otherwise the prompt error flag is set and onDismiss is not called.
        if (!sharedViewModel.checkProfanityUseCase(titleState.value)) {
            resultViewModel.onEvent(StartGeneration.INSTANCE)
            resultViewModel.setBottomSheetVisible(false)
            onDismiss()
        } else {
            h_2.setPromptError(sharedViewModel, true)
        }
    }
}
