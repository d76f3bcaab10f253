/*
 * Saves the current prompt and negative prompt as a history entry through the persistence use
 * case, stamped with the current date-time and time of day.
 */
package app.home.actions

import app.dratania.DrataNiaModel
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import java.time.LocalDateTime
import java.time.LocalTime

internal suspend fun saveHistoryEntryJob(viewModel: SharedViewModel) {
    val state = viewModel.uiState.value
    val entry = DrataNiaModel(
        state.prompt,
        state.negativePrompt,
        "",
        LocalDateTime.now(),
        LocalTime.now(),
    )
    viewModel.persistenceUseCase.saveHistory(entry)
}
