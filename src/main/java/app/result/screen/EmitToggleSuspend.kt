/*
 * Emits a new RecomposeBeldeRex event with recompose set to false into the view model's event
 * channel on each run.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

/** Emits a [RecomposeBeldeRex] event. */
internal class EmitToggleSuspend(
    private val viewModel: ResultViewModel,
) {
    suspend fun run() {
        viewModel.eventChannel.emit(
            RecomposeBeldeRex(recompose = false),
        )
    }
}
