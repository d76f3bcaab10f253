/*
 * Shows a three-column grid of styles taken from the shared view model's state, plus a premium
 * dialog whenever the selection view model's state flow holds true. One remembered selectedFlag
 * starts true and is passed to every slot, and a one-shot effect clears it after 300 ms. Until
 * then, styleChoiceAction ignores taps on styles. Dismissing the dialog sends a visibility-false
 * event back through the view model.
 */
package selectstyle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.styles.SelectStyleViewModel
import app.model.Style
import events.NavigateUpEvent
import premium.dialog.PremiumDialog
import app.result.screen.ResultScreenSlot
import theme.appColors
import app.home.topbar.TopBarState

@Composable
fun SelectStyleScreen(
    sharedViewModel: SharedViewModel,
    topBarState: TopBarState,
    comingFrom: String,
    selectedStyleId: Int,
    viewModel: SelectStyleViewModel = hiltViewModel(),
    onNavEvent: (Any) -> Unit,
) {
    // Reading through collectAsState makes the screen recompose whenever the shared UI state emits
    // a new value.
    val state = sharedViewModel.uiState.collectAsState().value
    // This Boolean comes from stateFlow, which styleSelectionEmitter fills from
    // TogglePremiumDialogVisibility events.
    val showPremiumDialog = viewModel.stateFlow.collectAsState().value

    // Keyed on onNavEvent so the back handler is rebuilt only when that callback changes, not
    // on every recomposition.
    topBarState.onBackClick = remember(onNavEvent) {
        { onNavEvent(NavigateUpEvent) }
    }

    // Remembered so the flag survives recomposition. It starts true, so early taps are blocked
    // until resetFlagAfterDelay clears it.
    val selectedFlag = remember { mutableStateOf(true) }
    if (showPremiumDialog) {
        PremiumDialog(onAction = {
            viewModel.onEvent(TogglePremiumDialogVisibility(false))
        })
    }

    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        resetFlagAfterDelay(selectedFlag)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
            .padding(
                top = 13.dp,
                start = 16.dp,
                bottom = 0.dp,
                end = 16.dp
            )
    ) {
        // The bottom content padding equals the navigation bar inset, so the last row can scroll
        // above the system bar. Each index builds a slot and calls it with this grid's item scope.
        LazyVerticalGrid(columns = GridCells.Fixed(3), // Fixed number of columns
            modifier = Modifier.align(Alignment.TopCenter), // Align content to the top
            contentPadding = PaddingValues(
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                val itemsList: List<Style> = state.stylesList as List<Style>

                items(itemsList.size) { index: Int ->
                    ResultScreenSlot(
                        itemsList,
                        selectedStyleId,
                        viewModel,
                        sharedViewModel,
                        selectedFlag,
                        comingFrom,
                        onNavEvent,
                    )(this, index)
                }
            }
        )
    }
}
