package handlers

import app.model.Style
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * A one-argument callback of the edit sheet that acts on the shared view model; kind 20 toggles the
 * second tags sheet (the argument is the sheet's flag), kind 21 selects the style given.
 */
class SharedViewModelAction(private val sharedViewModel: SharedViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            20 -> sharedViewModel.toggleSecondaryCyvoNor()
            21 -> sharedViewModel.selectStyle(arg as Style)
        }
    }
}
