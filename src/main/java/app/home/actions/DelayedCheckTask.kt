package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedCheckTask(private val viewModel: SharedViewModel) {
    suspend fun run() {
        delay(1000)
        // After a one-second wait, the check runs only if not busy and still on Text_To_Image.
        if (!viewModel.busyState.isBusy() && viewModel.uiState.value.currentScreen == "Text_To_Image") {
            withContext(Dispatchers.Main) {
                PremiumCheckContinuation(viewModel).run()
            }
        }
    }
}
