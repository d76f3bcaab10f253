/*
 * Builds the click handler for one style tile. A premium style opens the premium dialog for a
 * non-premium user. Otherwise the tap is handled only while no selection is in flight: it logs
 * analytics, stores the index, raises the flag and navigates.
 */
package selectstyle

import androidx.compose.runtime.MutableState
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.styles.SelectStyleViewModel
import app.model.Style
import events.NavigateUpEvent
import events.StyleSelectedEvent

fun styleChoiceAction(
    style: Style,
    viewModel: SelectStyleViewModel,
    selectedFlag: MutableState<Boolean>,
    styleIndex: Int,
    sharedViewModel: SharedViewModel,
    comingFrom: String,
    onEvent: (Any) -> Unit) = {
    if (style.isPremium == true && !viewModel.repository.isPremiumUser()) {
        viewModel.onEvent(TogglePremiumDialogVisibility(true))
    } else if (!selectedFlag.value) {
        if (styleIndex == 0) {
            viewModel.onEvent(FireHomeAnalyticsEvent("HS_Choose_Style_Default"))
        } else {
            viewModel.onEvent(FireHomeAnalyticsEvent("HS_Choose_Style_Non_Default"))
        }
        com.facebook.appevents.h_2.setSelectedStyleId(sharedViewModel, styleIndex)
        selectedFlag.value = true
        // From "Results", the chosen index is reported. From any other origin, the screen just
        // navigates up.
        if (comingFrom == "Results") {
            onEvent(StyleSelectedEvent(styleIndex))
        } else {
            onEvent(NavigateUpEvent)
        }
    }
}
