package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.flow.update

/**
 * Atomically fetches a fresh tag config and stores it into the tag flow via a CAS loop.
 */
suspend fun updateStateAtomically(vm: SharedViewModel) {
    // update can rerun this lambda under contention, fetching the tag config again each time.
    vm.stateFlowTags.update { current ->
        current.copy(
            tags = vm.configs.tagConfigFetcher.invoke()
        )
    }
}
