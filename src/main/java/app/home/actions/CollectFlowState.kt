package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the tag state from the config coordinator, dispatching each emitted
 * tag value to the shared view model.
 */
suspend fun collectFlowState(vm: SharedViewModel) {
    // collectLatest cancels an unfinished handler when a newer value arrives; this call suspends
    // while the flow stays active.
    vm.repoActions.loadTags.invoke().collectLatest { stateTags: TagConfig ->
        vm.handleEvent(PushTags(stateTags))
    }
}
