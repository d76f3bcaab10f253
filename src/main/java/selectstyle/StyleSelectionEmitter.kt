/*
 * Pushes the visibility carried by a TogglePremiumDialogVisibility intent into the view model's
 * state flow.
 */
package selectstyle

import com.valrebex.home.screens.styles.SelectStyleViewModel
import intent.ViewIntent

suspend fun styleSelectionEmitter(
    viewModel: SelectStyleViewModel,
    event: ViewIntent,
) {
    (event as TogglePremiumDialogVisibility).visible.let { viewModel.stateFlow.emit(it) }
}
