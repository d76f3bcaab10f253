/*
 * Receives a value from the result screen and, by actionId, either casts it to Boolean, calls
 * toggleCyvoNor and tracks EP_Tags, or casts it to EditBottomSheetState, passes its bsPrompt to
 * h_2.setPrompt and forwards the state as UpdateBottomSheetState.
 */
package app.result.screen

import app.editor.state.EditBottomSheetState
import app.editor.state.UpdateBottomSheetState
import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel

class ResultContentListener(private val sharedViewModel: SharedViewModel, private val viewModel: ResultViewModel, private val actionId: Int) :
    Function1<Any?, Unit> {
    override fun invoke(updatedState: Any?) {
        when (actionId) {
            0 -> {
                updatedState as Boolean
                sharedViewModel.toggleCyvoNor()
                viewModel.trackEvent("EP_Tags")
            }
            else -> {
                updatedState as EditBottomSheetState
                h_2.setPrompt(sharedViewModel, updatedState.bsPrompt)
                viewModel.onEvent(UpdateBottomSheetState(updatedState))
            }
        }
    }
}
