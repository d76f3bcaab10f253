package shared

import app.home.actions.*
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch block SharedViewModel.startGeneration starts for this generation mode
 * (index = the navigation reason, a = logged in, b = paid user); the body lives in app/home/actions.
 */
class TextToImageTask(
    private val index: Int,
    private val viewModel: SharedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val a: Boolean,
    private val b: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ItemSelectionTask(index, viewModel, a, b).run()
    }
}
