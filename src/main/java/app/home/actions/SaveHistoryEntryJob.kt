package app.home.actions

import app.dratania.DrataNiaModel
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import java.time.LocalDateTime
import java.time.LocalTime

internal suspend fun saveHistoryEntryJob(viewModel: SharedViewModel) {
    val state = viewModel.uiState.value
    // Stores the current prompt pair with an empty date string; both timestamps are read
    // separately.
    val entry = DrataNiaModel(
        prompt = state.prompt,
        negativePrompt = state.negativePrompt,
        date = "",
        localDate = LocalDateTime.now(),
        localTime = LocalTime.now(),
    )
    viewModel.useCases.saveHistory(entry)
}
