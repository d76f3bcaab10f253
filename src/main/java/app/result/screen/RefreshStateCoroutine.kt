package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

internal suspend fun ResultViewModel.refreshStateCoroutine() {
    // Only premiumFeatures changes; every other field keeps this snapshot, taken before
    // imageGenerator runs.
    val currentState = getState()
    val remoteConfigData = imageGenerator()
    uiState.value = currentState.copy(
        premiumFeatures = remoteConfigData,
    )
}
