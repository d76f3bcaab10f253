package app.home.actions

import ads.AdFailed
import ads.AdLoading
import ads.AdSucceeded
import app.analytics2.SettingsChangeEvent
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * The rewarded ad shown before a generation (HandleActionContinuation): the reward marks the ad
 * as shown (SharedViewModelCallback kind 22).
 */
fun onGenerateAdRewarded(viewModel: SharedViewModel) {
    viewModel.updateUiState(viewModel.uiState.value.copy(adShown = true))
}

/**
 * The ad's progress (the body of ViewActions kind 16): success and failure are tracked under the
 * screen's mode; loading raises the ad flag and a failure lowers it. Other statuses are ignored.
 */
fun onGenerateAdStatus(viewModel: SharedViewModel, mode: String, status: Any?) {
    when (status) {
        is AdSucceeded -> viewModel.trackEvent(SettingsChangeEvent(mode, "HS_Generate_Ad_Try_Success_On_0", 0))
        is AdFailed -> {
            viewModel.trackEvent(SettingsChangeEvent(mode, "HS_Generate_Ad_Try_Failed_On_0", 0))
            viewModel.updateUiState(viewModel.uiState.value.copy(adShown = false))
        }
        is AdLoading -> viewModel.updateUiState(viewModel.uiState.value.copy(adShown = true))
    }
}
