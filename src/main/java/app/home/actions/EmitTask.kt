/*
 * Sends ClearSelectionEvent.INSTANCE into the view model's eventFlow and changes nothing else.
 */
package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

class EmitTask(private val viewModel: SharedViewModel) {
    suspend fun run() {
        viewModel.eventFlow.emit(ClearSelectionEvent.INSTANCE)
    }
}
