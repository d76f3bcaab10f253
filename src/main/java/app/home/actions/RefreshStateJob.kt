package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal suspend fun refreshStateJob(viewModel: SharedViewModel) {
    val sheetState = viewModel.cyvoNorState
    // Retries with freshly fetched tags until no concurrent update replaced the state in between
    while (true) {
        val current = sheetState.value
        // Tags are refetched on every retry, so a lost race never writes stale tags.
        val newTags = viewModel.services.tagFetcher()
        val updated = current.copy(tags = newTags)
        if (sheetState.compareAndSet(current, updated)) break
    }
}
