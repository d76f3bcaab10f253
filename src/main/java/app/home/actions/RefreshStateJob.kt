package app.home.actions

import app.keywords.KeywordsConfig
import app.pribevex.CyvoNorState
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal suspend fun refreshStateJob(viewModel: SharedViewModel) {
    val sheetState = viewModel.tagsSheetStateFlow
    // Retries with freshly fetched tags until no concurrent update replaced the state in between
    while (true) {
        val current = sheetState.value
        // Tags are refetched on every retry, so a lost race never writes stale tags.
        val newTags = viewModel.remoteConfigUseCase.getKeywords() as KeywordsConfig
        val updated = CyvoNorState.copy(current, false, newTags, 1)
        if (sheetState.compareAndSet(current, updated)) break
    }
}
