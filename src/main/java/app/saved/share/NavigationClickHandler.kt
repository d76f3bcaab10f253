/*
 * Builds two click callbacks for the saved screen. Each one sets handled and dismisses with
 * NavigateUpEvent only while the UI state is not loading. Back sends its "SS_Back" analytics event
 * on every click, but Done sends "SS_DONE" only when it dismisses.
 */
package app.saved.share

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valrebex.home.screens.saved.SavedViewModel
import events.NavigateUpEvent

internal class NavigationClickHandler(
    private val uiState: State<UiState>,
    private val onDismiss: (NavigateUpEvent) -> Unit,
    private val savedViewModel: SavedViewModel,
    private val handled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!uiState.value.isLoading) {
            // handled is set before onDismiss runs, so anything that reacts to the dismissal
            // already sees it as true.
            handled.value = true
            onDismiss(NavigateUpEvent)
        }
        // This sits outside the loading check, so it also fires while a save is in progress.
        savedViewModel.onEvent(AnalyticsEvent("SS_Back"))
    }
}

internal class DoneClickHandler(
    private val uiState: State<UiState>,
    private val savedViewModel: SavedViewModel,
    private val onDismiss: (NavigateUpEvent) -> Unit,
    private val handled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!uiState.value.isLoading) {
            handled.value = true
            savedViewModel.onEvent(AnalyticsEvent("SS_DONE"))
            onDismiss(NavigateUpEvent)
        }
    }
}
