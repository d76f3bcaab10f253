package app.home.actions

import app.keywords.KeywordsConfig
import app.pribevex.CyvoNorState
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.flow.update

/**
 * Atomically fetches a fresh tag config and stores it into the tag flow via a CAS loop.
 */
suspend fun updateStateAtomically(vm: SharedViewModel) {
    // update can rerun this lambda under contention, fetching the tag config again each time.
    vm.secondaryTagsSheetStateFlow.update { current ->
        CyvoNorState.copy(
            current, false, vm.remoteConfigUseCase.getNegativePromptTags.invoke() as KeywordsConfig, 1
        )
    }
}
