package app.splash

import viewstate.ErrorViewState
import viewstate.IdleViewState
import viewstate.LoadedViewState
import viewstate.ViewState
import com.valrebex.home.screens.splash.SplashViewModel
import kotlinx.coroutines.flow.StateFlow
import app.logging.AdDebug
import app.logging.AppLogger

// Logs the current update state, then reacts to every state it emits:
// a loaded state is forwarded to fetchFlow, an error or idle state completes the flow.
internal suspend fun SplashUpdateLauncher(
    updateState: StateFlow<ViewState>,
    viewModel: SplashViewModel,
) {
    AppLogger.tag("AppUpdateState")
    updateState.value.toString()
    AdDebug.log()

    // States other than loaded, error or idle match no branch and are ignored; each loaded state
    // emits true to fetchFlow again.
    updateState.collect { viewState ->
        when (viewState) {
            is LoadedViewState -> { viewModel.fetchFlow.emit(true) }
            is ErrorViewState, is IdleViewState -> { viewModel.isCompletedFlow.value = true }
        }
    }
}
