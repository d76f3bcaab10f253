/*
 * A suspending function object that emits ClearEvent into the result view model's event channel
 * and ignores the scope it receives.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel
import events.ClearEvent

import kotlinx.coroutines.CoroutineScope

class RefreshEmitter(
    private val viewModel: ResultViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.eventChannel.emit(ClearEvent)
    }
}
