package selectstyle

import com.valrebex.home.screens.styles.SelectStyleViewModel
import uievent.UiEvent

/**
 * Throws ClassCastException for any event that is not TogglePremiumDialogVisibility.
 */
suspend fun styleSelectionEmitter(
    viewModel: SelectStyleViewModel,
    event: UiEvent,
) {
    (event as TogglePremiumDialogVisibility).visible.let { viewModel.state.emit(it) }
}
