package app.navgraph

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.remix_modes.SelectRemixModeViewModel
import com.mirator.aiart.R
import app.home.topbar.TopBarState
import app.home.actions.copy
import events.NavigateUpEvent
import premium.dialog.PremiumDialog
import app.theme.ThemeColors

/**
 * Shows the prompt followed by the remix style list and records which item was selected in the
 * shared view model.
 */
@Composable
fun SelectRemixModeScreen(
    sharedViewModel: SharedViewModel,
    topBarState: TopBarState,
    comingFrom: String,
    index: Int,
    model: SelectRemixModeViewModel = hiltViewModel(),
    topLevelEvents: (Any?) -> Unit
) {

    val sharedUiState = sharedViewModel.uiState.collectAsState().value

    val isLoading = model.isLoading.collectAsState()

    // Remembered with topLevelEvents as the key, so the handler is rebuilt only when that callback
    // changes.
    topBarState.setOnBackClick(
        remember(topLevelEvents) {
            {
                topLevelEvents(NavigateUpEvent)
            }
        })

    // Keyed on Unit, so this runs once when the screen enters composition; a later change to index
    // is not re-applied.
    LaunchedEffect(key1 = Unit) {
        sharedViewModel.updateUiState(sharedViewModel.uiState.value.copy(selectedModeIndex = index))
    }


    // This runs on every recomposition while the flag is true; the positive callback clears the
    // flag so the dialog stops being requested.
    if (isLoading.value) {
        PremiumDialog(onDismiss = {
            model.isLoading.value = false
        })
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ThemeColors.colors(MaterialTheme).background)
            .padding(start = 16.dp, end = 16.dp, top = 13.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier
                .padding(bottom = 20.dp),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = ThemeColors.colors(MaterialTheme).textPrimary,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.gilroy_semibold))
                    )
                ) {
                    // The trailing space keeps the label apart from the prompt text in the second
                    // span.
                    append(stringResource(R.string.prompt) + " ")
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = 14.sp,
                        color = ThemeColors.colors(MaterialTheme).textSecondary,
                        fontFamily = FontFamily(Font(R.font.gilroy_regular))
                    )
                ) {
                    append(model.promptText.value)
                }
            },
        )

        // Bottom padding matches the navigation bar inset, so the last item can scroll clear of
        // the system bar.
        LazyColumn(
            modifier = Modifier,
            contentPadding = PaddingValues(
                bottom = WindowInsets.navigationBars.asPaddingValues()
                    .calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            RemixModeListContent(
                sharedUiState,
                sharedViewModel,
                model,
                comingFrom,
                topLevelEvents
            ).invoke(this)
        }

    }
}
