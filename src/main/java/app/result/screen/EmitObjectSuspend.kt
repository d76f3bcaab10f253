/*
 * Pushes the shared DismissFeedbackEvent instance into the result view model's event channel each
 * time run is called.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

/** Emits [DismissFeedbackEvent]. */
internal class EmitObjectSuspend(
    private val viewModel: ResultViewModel,
) {
    suspend fun run() {
        viewModel.eventChannel.emit(
            DismissFeedbackEvent.INSTANCE,
        )
    }
}
