package handlers

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * A click callback on the shared view model. Kind 9 (the edit sheet's discard) toggles the sheet
 * that asks to discard the source image; kinds 15-17 (ResultSheetContent's advanced settings) are
 * not known yet.
 */
class ClickRequestHandler(private val sharedViewModel: SharedViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> sharedViewModel.toggleDiscardUnclipImageBottomSheet()
        }
    }
}
