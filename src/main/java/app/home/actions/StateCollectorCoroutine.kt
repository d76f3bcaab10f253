/*
 * Feeds each stateFlow value to SetBooleanStateAction. collectLatest cancels a handler still
 * running when a newer value arrives.
 */
package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun stateCollectorCoroutine(viewModel: SharedViewModel) {
    viewModel.stateHolder.stateFlow
        .invoke()
        .collectLatest(SetBooleanStateAction(viewModel))
}
