/*
 * Repeats a pass while the shared UI state reports progress: each pass bumps a counter, finds the
 * activity for the context, calls condition() for text-generation steps, and hands the result view
 * model's stores and two action objects to h_2.f.
 */
package app.result.screen

import android.content.Context
import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import app.home.actions.SharedUiState
import app.ui.actions.ActionDispatcher
import app.home.remix.HomeViewModelAction
import app.prompt.PromptChainStep
import app.image.util.findActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun pollingRefresh(
    state: SharedUiState,
    resultViewModel: ResultViewModel,
    context: Context,
    analyticsName: PromptChainStep,
    sharedViewModel: SharedViewModel,
) {
    // Returns before any pass when state.adShown is already true.
    if (state.adShown) return
    // An IntRef lets ActionDispatcher share this counter, so it sees 1 on the first pass and 2 on
    // the second.
    val count = Ref.IntRef()
    // Repeats every two seconds for as long as the shared progress flag stays set.
    do {
        count.element++
        val activityWrapper = findActivity(context = context)
        if (analyticsName == TextGenerationSpecification.INSTANCE) {
            sharedViewModel.condition()
        }

        h_2.f(
            resultViewModel.settingsStore,
            resultViewModel.settingsManager,
            resultViewModel.settingsRepository,
            resultViewModel.facebookNetworkManager,
            activityWrapper,
            sharedViewModel.options,
            HomeViewModelAction(sharedViewModel, 6),
            ActionDispatcher(resultViewModel, count, 17, sharedViewModel),
        )
        delay(2000L)
    } while (sharedViewModel.uiState.value.progress.value)
}
