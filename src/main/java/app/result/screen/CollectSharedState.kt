package app.result.screen

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import app.coroutines.collectIn

internal suspend fun collectSharedState(
    sharedViewModel: SharedViewModel,
    resultViewModel: ResultViewModel,
    eventAction: () -> Unit,
) {
    // ResultCallback receives both view models, so shared events can act on the result screen.
    collectIn(sharedViewModel.events, ResultCallback(
        resultViewAction = sharedViewModel,
        resultViewModel = resultViewModel,
        sharedViewContract = eventAction,
    ))
}
