/*
 * Reads premium features from remote config and stores them in a copy of the current uiState,
 * leaving the other fields as they are.
 */
package app.home.actions

import app.model.PremiumFeatures
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

class PremiumFeaturesTask(private val viewModel: SharedViewModel) {
    suspend fun run() {
        val features = viewModel.remoteConfigUseCase.getPremiumFeatures() as PremiumFeatures
        viewModel.updateUiState(viewModel.uiState.value.copy(premiumFeatures = features))
    }
}
