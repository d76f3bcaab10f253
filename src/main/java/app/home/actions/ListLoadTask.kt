/*
 * Loads the remix modes from remote config and hands the list to h_2. It then sets collection
 * index 0.
 */
package app.home.actions

import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

class ListLoadTask(private val viewModel: SharedViewModel) {
    suspend fun run() {
        val modes = viewModel.remoteConfigUseCase.getRemixModes()
        h_2.setModeList(viewModel, modes)
        // With an empty list, setSelectedMode is not called.
        modes.getOrNull(0)
            ?.let { h_2.setSelectedMode(viewModel, it) }
        h_2.setSelectedCollectionIndex(viewModel, 0)
    }
}
