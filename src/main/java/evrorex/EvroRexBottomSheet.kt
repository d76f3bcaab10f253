/*
 * Shows a bottom sheet of prompt history whose body depends on the kind of history state: a list
 * of history groups, an empty-state panel, or nothing. A snackbar that reports deleted items is
 * layered over the bottom of that body. EvroRexBottomSheet reads everything from one
 * ResultScreenConfig: the history items set the title and sizing, selectedCount switches between
 * the search view and the header actions, and deletedCount with visible drive the snackbar.
 * Callbacks are passed through to BottomSheetCustom, SearchHeaderRestart and
 * PositiveHistoryGroupItem. The file-level opt-in allows experimental Material3 APIs throughout.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package evrorex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bottomsheet.PositiveHistoryGroupItem
import app.bottomsheet.BottomSheetCustom
import app.text.CustomTexts
import app.theme.ThemeColors
import com.mirator.aiart.R
import negativeprompt.components.NoNegativeDrataNia
import ui.obneto.SearchHeaderRestart
import history.HistoryEmpty
import history.HistoryLoaded
import history.ResultScreenConfig

/**
 * Nothing is drawn while visible is false. isLoaded is taken again each time the sheet becomes
 * visible, so items that arrive while it is open do not change the sheet's expansion or sizing.
 */
@Composable
fun EvroRexBottomSheet(
    visible: Boolean,
    uiState: ResultScreenConfig,
    onSelectItem: (index: Int) -> Unit = {},
    onClearAll: (id: Int) -> Unit = {},
    onDismiss: () -> Unit = {},
    onDismissStyleBottomSheet: () -> Unit,
    onDismissBottomSheet: () -> Unit = {},
    values: PaddingValues = WindowInsets.statusBars.asPaddingValues()
) {
    // Captured whenever visibility changes; decides the sheet's expansion and sizing.
    val isLoaded = remember(visible) { uiState.historyState.items.isNotEmpty() }

    if (visible) {
        // The title reads the current items on every recomposition, while fullExpanded uses the
        // captured isLoaded. So if items arrive while the sheet is open, the title switches to the
        // list heading but the sheet keeps its collapsed sizing. When selectedCount is 0 the
        // search view is shown; any selection hides it and shows the header actions instead.
        BottomSheetCustom(
            onDismiss = { onDismissStyleBottomSheet() },
            title = stringResource(if (uiState.historyState.items.isNotEmpty()) R.string.all_nagetive_prompt else R.string.no_negative_prompt_history_found),
            showTopPadding = false,
            isSearchView = uiState.selectedCount == 0,
            fullExpanded = isLoaded,
            stateValues = values,
            extraContent = SearchHeaderRestart(uiState, onDismiss, onDismissBottomSheet),
            showHeaderActions = uiState.selectedCount != 0,
            content = { onClose, _ ->

                val historyState = uiState.historyState

                Box(
                    modifier = Modifier
                        .background(ThemeColors.colors(MaterialTheme).background)
                        .then(
                            if (isLoaded) {
                                // With history present at open time, the container fills the whole
                                // sheet so the list can take all the space it is given.
                                Modifier.fillMaxSize()
                            } else {
                                // Without history, only the width is filled and the height wraps
                                // the content, so the sheet stays as tall as the empty panel.
                                Modifier.fillMaxWidth()
                            }
                        )
                ) {

                    // Any state other than HistoryLoaded or HistoryEmpty draws no body, but the
                    // snackbar below is still composed.
                    when (historyState) {
                        is HistoryLoaded -> {


                            // The list gets the sheet's own onClose as its dismiss callback rather
                            // than the outer onDismiss, so closing from an item goes through
                            // BottomSheetCustom.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                content = PositiveHistoryGroupItem(
                                    historyState = historyState,
                                    uiState = uiState,
                                    onSelectItem = onSelectItem,
                                    onClearAll = onClearAll,
                                    onDismiss = onClose,
                                )
                            )
                        }

                        is HistoryEmpty -> {
                            // The empty panel has a fixed height of 295dp and is pinned to the top
                            // of the Box.
                            NoNegativeDrataNia(
                                modifier = Modifier.fillMaxWidth()
                                    .height(295.dp)
                                    .background(ThemeColors.colors(MaterialTheme).surface)
                                    .align(
                                        Alignment.TopCenter
                                    )
                            )
                        }

                        else -> {}
                    }

                    // The snackbar is placed last in the Box so it draws above the list or the
                    // empty panel, anchored to the bottom edge.
                    EvroRexSnackBar(
                        deletedCount = uiState.deletedCount,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .navigationBarsPadding(),
                        visible = uiState.visible
                    )

                }
            })
    }
}

/**
 * The snackbar shows or hides according to visible. The caller supplies its position through
 * modifier, and the count is shown in its text.
 */
@Composable
fun EvroRexSnackBar(
    modifier: Modifier,
    visible: Boolean,
    deletedCount: Int
) {

    // Returning the full height from the offset lambdas makes the bar start and end exactly one
    // bar-height below its resting place. For example, a 60px-tall bar slides up from 60px below
    // over 300ms, and back down again when hidden.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.navigationBarsPadding(),
        enter = slideInVertically(
            animationSpec = tween(300), initialOffsetY = { it }),
        exit = slideOutVertically(
            animationSpec = tween(300), targetOffsetY = { it })

    ) {
        // The background colour comes from the theme's snackbar colours, so the bar stands out
        // from the sheet background behind it.
        Box(modifier = Modifier.background(ThemeColors.colors(MaterialTheme).snackBarBackground)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, hence the null content description; the text beside it
                // carries the meaning.
                Icon(
                    painter = painterResource(id = R.drawable.ic_bin),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = ThemeColors.colors(MaterialTheme).snackBarContent
                )
                // The count is put straight into the sentence, so a deletedCount of 3 reads "3
                // items deleted from the list."
                CustomTexts.SemiBoldText(
                    text = "$deletedCount items deleted from the list.",
                    color = ThemeColors.colors(MaterialTheme).snackBarContent,
                    fontSize = 14.sp,
                    lineHeight = 16.47.sp,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

}
