package app.result.screen

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectSharedState(
    sharedViewModel: SharedViewModel,
    resultViewModel: ResultViewModel,
    eventAction: () -> Unit,
) {
    // HandleSharedEventLambda receives both view models, so shared events can act on the result screen.
    sharedViewModel.events.collectLatest(HandleSharedEventLambda(
        sharedViewModel,
        resultViewModel,
        null,
        eventAction,
    ) as suspend (Any) -> Unit)
}
