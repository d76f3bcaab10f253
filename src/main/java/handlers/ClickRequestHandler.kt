package handlers

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/** The edit sheet's discard callback: kind 9 toggles the sheet that asks to discard the source image. */
class ClickRequestHandler(private val sharedViewModel: SharedViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        sharedViewModel.toggleDiscardUnclipImageBottomSheet()
    }
}
