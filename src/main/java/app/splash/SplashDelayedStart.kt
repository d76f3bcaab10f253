/*
 * Suspends until the view model's initializer finishes loadWithRetry, called with 3.
 */
package app.splash

import com.valrebex.home.screens.splash.SplashViewModel

internal suspend fun SplashDelayedStart(viewModel: SplashViewModel) {
    viewModel.initializer.loadWithRetry(3)
}
