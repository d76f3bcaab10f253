package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel
import app.coroutines.collectIn

internal suspend fun ResultViewModel.observeStateFlow() {
    // Each preferences emission is applied to this same view model.
    collectIn(preferences.observe(), updateFromPreferences(result = this@observeStateFlow))
}
