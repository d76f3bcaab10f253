/*
 * Replaces uiState with a copy whose premiumFeatures comes from imageGenerator(). If the result is
 * not PremiumFeatures, the cast throws ClassCastException before the assignment, so uiState stays
 * unchanged.
 */
package app.result.screen

import app.model.PremiumFeatures
import com.valrebex.home.screens.result_screen.ResultViewModel

internal suspend fun ResultViewModel.refreshStateCoroutine() {
    val currentState = uiState
    val remoteConfigData = imageGenerator()
    uiState = currentState.copy(
        premiumFeatures = remoteConfigData as PremiumFeatures,
    )
}
