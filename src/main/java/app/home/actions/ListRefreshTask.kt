/*
 * Fetches text-to-image styles from remote config and hands them to h_2. It then suspends until
 * getDrasaRia emits and runs CaptionMergeContinuation on that first value.
 */
package app.home.actions

import c6.StyleStatus
import kotlinx.coroutines.flow.first
import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

class ListRefreshTask(private val viewModel: SharedViewModel) {
    suspend fun run() {
        val styles = viewModel.remoteConfigUseCase.getTextToImageStyles()
        h_2.setStylesList(viewModel, styles)
        
        (CaptionMergeContinuation(viewModel, null) as suspend (List<StyleStatus>) -> Unit).invoke(viewModel.getDrasaRia().first())
    }
}
