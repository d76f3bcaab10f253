package app.result.screen

import app.mirevel.AnalyticsTracker.putPref as putIntValue
import com.valrebex.home.screens.result_screen.ResultViewModel

/** Clears the feedback selection, bumps the bulk save counter and navigates to the save screen. */
internal class SaveCounterSuspend(
    private val viewModel: ResultViewModel,
) {
    suspend fun run() {
        // Feedback selection is cleared before any suspension point.
        viewModel.uiState = viewModel.uiState.copy(showFeedBackDialog = false)
        val prefs = viewModel.pref
        // Stops counting at 5. The raw key defaults to 0, so an unset counter becomes 1.
        if (prefs.getBulkSaveCounter < 5) {
            val counter = prefs.sharedPreferences.getInt("bulk_save_counter", 0)
            putIntValue("bulk_save_counter", counter + 1, prefs.sharedPreferences)
        }
        // Navigation is emitted whether or not the counter changed.
        viewModel.eventChannel.emit(NavigateToSaveScreen(false))
    }
}
