package app.splash

import com.valrebex.home.screens.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Two passes of a 1300 ms delay followed by SplashCounterIncrement on the main dispatcher,
// then marks the splash as visible.
internal suspend fun SplashRetryLoop(viewModel: SplashViewModel) {
    val maxCount = 2
    // Two passes (0 and 1) run SplashCounterIncrement twice, so visibility is set after at least
    // 2600 ms.
    for (pass in 0 until maxCount) {
        kotlinx.coroutines.delay(1300L)
        kotlinx.coroutines.withContext(Dispatchers.Main, SplashCounterIncrement(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
    viewModel.isVisibleFlow.value = true
}
