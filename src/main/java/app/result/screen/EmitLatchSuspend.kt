/*
 * Sends the shared OpenCropAction instance into the result view model's event channel when run is
 * called.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

/** Emits [OpenCropAction]. */
internal class EmitLatchSuspend(
    private val viewModel: ResultViewModel,
) {
    suspend fun run() {
        viewModel.eventChannel.emit(
            OpenCropAction.INSTANCE,
        )
    }
}
