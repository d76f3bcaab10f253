package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel
import kotlinx.coroutines.flow.update

/** Loads the save image types into the selected types state. */
internal class LoadTagsSuspend(
    private val viewModel: ResultViewModel,
) {
    suspend fun run() {
        val types = viewModel.getSaveImageTypes()
        // Only items is replaced; copy keeps every other field of the state.
        viewModel.selectedTypes.update {
            it.copy(
                items = types,
            )
        }
    }
}
