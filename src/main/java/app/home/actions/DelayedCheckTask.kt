package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedCheckTask(private val viewModel: SharedViewModel) {
    suspend fun run() {
        delay(1000)
        // After a one-second wait, the check runs only if no generation is running (busy) and still on
        // Text_To_Image.
        if (viewModel.uiState.value.progress.first != true && viewModel.uiState.value.currentScreen == "Text_To_Image") {
            withContext(Dispatchers.Main, PremiumCheckContinuation(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        }
    }
}
