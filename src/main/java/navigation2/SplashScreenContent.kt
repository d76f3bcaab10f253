/*
 * Runs one of two route bodies chosen by kind. Kind 0 shows the language settings and then hides
 * the bottom bar through the callback. Any other kind runs the splash. The splash turns the view
 * model's error, update-required and ad-ready values into Compose state. An effect keyed on ad
 * readiness hands that state to SplashAdEffect. The retry and update buttons rerun the delayed
 * start or run StartupLambda kind 3.
 */
package navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow
import androidx.navigation.NavHostController
import app.language.LanguageSettingsContent
import app.splash.SplashAdEffect
import app.splash.SplashDelayedStart
import app.splash2.SplashContent
import com.valrebex.home.screens.splash.SplashViewModel
import events.NavigateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import startup.StartupLambda

/**
 * Route content of two destinations: kind 1 is "Splash Screen" (target is the NavHostController),
 * kind 0 is "Language_Settings" (target is the bottom-bar visibility callback).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SplashScreenContent(target: Any?, kind: Int) {
    // Every kind but 0 takes the splash branch, so target must then be a NavHostController or the
    // cast throws.
    when (kind) {
        0 -> {
            // The callback runs after the settings content on each recomposition of this branch,
            // so the bar stays hidden.
            LanguageSettingsContent(hiltViewModel())
            (target as (Boolean) -> Unit).invoke(false)
        }

        else -> {
            val navController = target as NavHostController
            val viewModel: SplashViewModel = hiltViewModel()
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            // Remembering the flow per view model keeps recompositions from starting new
            // collections; false is shown until the LiveData emits.
            val isError by remember(viewModel) { viewModel.initializerLiveData.asFlow() }.collectAsState(false)
            val isUpdateRequired by viewModel.fetchState.collectAsState()
            val adReadyState = remember(viewModel) { viewModel.combinedLiveData.asFlow() }.collectAsState(false)
            // The splash leaves the back stack when it hands over, so back from the home route
            // leaves the app.
            val onNavigate: (NavigateEvent) -> Unit = { event ->
                navController.navigate(event.route) { popUpTo("Splash Screen") { inclusive = true } }
            }
            // Keyed on the ad-ready value, so each change cancels the running effect and starts
            // SplashAdEffect again, which may call onNavigate.
            LaunchedEffect(adReadyState.value) {
                (SplashAdEffect(adReadyState, onNavigate, viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            // The retry launch uses the composition's scope, so it is cancelled when the splash
            // leaves the composition.
            SplashContent(
                loadState = viewModel.counter.intValue,
                isError = isError as Boolean,
                isUpdateRequired = isUpdateRequired,
                onTryAgainClick = { scope.launch { SplashDelayedStart(viewModel) } },
                onUpdateClick = { StartupLambda(context, 3).invoke() }
            )
        }
    }
}
