/*
 * Shows a three-column grid of media from the current source, with a directory chip, a
 * selected/limit counter and a bottom bar that slides in once anything is selected. LorbeRioScreen
 * reads everything from LorbeRioViewModel: sourceData fills the grid and the chip title,
 * sourceItems feeds the directory dialog, items holds the selection and selectionState supplies
 * the count and limit. Taps go back through onMediaSelected and getMediaFromDirectory, while two
 * effects forward the view model's navigation and tracking events. DropDownContent is the tappable
 * chip that toggles the dialog flag owned by the screen.
 */
package app.gallery.batch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.gallery.albumsheet.LorbeRioDialog
import app.home.topbar.TopBarState
import app.text.MediumText
import app.text.SemiBoldText
import app.theme.ThemeColors
import app.data.ext.dataOrNull
import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import com.mirator.aiart.R
import media.Media

/**
 * The view model defaults to the Hilt-provided instance, so callers pass only the navigation
 * callbacks and the shared top bar state.
 */
@Composable
fun LorbeRioScreen(
    viewModel: LorbeRioViewModel =
        hiltViewModel(),
    navigate: (String) -> Unit,
    navigateUp: () -> Unit,
    topBarState: TopBarState
) {

    // Keyed on Unit, so collection starts once when the screen enters composition and stops when
    // it leaves, not on each recomposition; every emitted route string goes to navigate.
    LaunchedEffect(Unit) {
        viewModel.navigationEvent.collect { navigate(it) }
    }

    // Back in the shared top bar first leaves the screen, then calls resetAll on the view model.
    topBarState.onBackClick = {
        navigateUp.invoke()
        viewModel.resetAll()
    }

    // The when has a single branch: for AddMoreMediaTracking, the event's source is passed to
    // trackEvent.
    LaunchedEffect(Unit) {
        viewModel.uiEvents.collect {
            when (it) {
                is LorbeRioEvent.AddMoreMediaTracking ->
                    viewModel.trackEvent(
                        it.source
                    )
            }
        }
    }

    // Supplies selectedMediaSize and selectionLimit for the header counter and for each tile's
    // selection flags.
    val uiState =
        viewModel.selectionState.value
    // Remembered so the grid keeps its scroll position across recompositions and so the effect
    // below can scroll it.
    val state = rememberLazyGridState()
    // One flag shared by the chip, which flips it, and LorbeRioDialog, which receives it as its
    // first argument.
    val isDropDownExpanded =
        remember { mutableStateOf(false) }
    // Only read at the bottom, where dataOrNull unwraps it for the directory dialog.
    val sortedImages =
        viewModel.sourceItems.observeAsState()
    // Used only for its name, which titles the chip and keys the scroll reset.
    val currentState =
        viewModel.sourceData.observeAsState()
    // The grid is composed only while this holds a value; until then nothing is drawn below the
    // header row.
    val mergedResults =
        viewModel.sourceData.observeAsState()
    // Set to true together with selectedItem whenever a tile's preview is tapped.
    val isCreditDialogEnabled =
        remember { mutableStateOf(false) }
    val selectedItem =
        remember {
            mutableStateOf<Media?>(
                null
            )
        }
    // Keyed on the source name, so picking a directory with a different name scrolls the grid back
    // to the first item; an unchanged name does not restart the effect.
    LaunchedEffect(
        currentState.value?.name,
        block = {
            state.animateScrollToItem(0)
        }

    )

    // Becomes true as soon as at least one item is selected, which slides the bottom bar in.
    val isSupportedTypeSelected =
        viewModel.items.isNotEmpty()

    // Navigation bar insets are padded inside the horizontal padding so the grid and bottom bar
    // stay clear of the system navigation area.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(ThemeColors.colors(MaterialTheme).background)
                .padding(horizontal = 16.dp)
                .windowInsetsPadding(WindowInsets.navigationBars)
    ) {

        Column(verticalArrangement = Arrangement.Top) {

            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement =
                    Arrangement.SpaceBetween,
                verticalAlignment =
                    Alignment.CenterVertically
            ) {
                DropDownContent(
                    currentState.value?.name
                ) {
                    isDropDownExpanded.value =
                        !isDropDownExpanded.value
                }
                // Example: 3 selected with a limit of 10 renders "3/10".
                SemiBoldText(
                    text = uiState.selectedMediaSize.toString() + "/" + uiState.selectionLimit,
                    textAlign = TextAlign.Center,
                    fontSize = 15.sp
                )
            }

            Spacer(
                modifier = Modifier.height(10.dp)
            )
            mergedResults.value?.let {
                // With 10 or more items selected the grid gets 80dp of bottom padding; weight with
                // fill = false lets it take at most the remaining column height without being
                // forced to fill it.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    state = state,
                    modifier =
                        Modifier
                            .padding(
                                bottom =
                                    if (viewModel.items.size >= 10) 80.dp else 0.dp
                            )
                            .fillMaxWidth()
                            .weight(
                                1f,
                                fill = false
                            ),
                    contentPadding =
                        PaddingValues(
                            top = 12.dp,
                            bottom = 120.dp
                        ),
                    verticalArrangement =
                        Arrangement.spacedBy(2.5.dp),
                    horizontalArrangement =
                        Arrangement.spacedBy(3.5.dp),
                    content = {
                        items(it.items) {
                            // The second flag is true while fewer than the limit are selected:
                            // with a limit of 10, 9 selected gives true and 10 gives false.
                            LorbeRioItemView(
                                lorbeRioItem = it,
                                isEditSelected =
                                    MediaSelectionState(
                                        it in viewModel.items,
                                        viewModel.items.size < uiState.selectionLimit
                                    ),
                                onSelectionChange = {
                                    viewModel.onMediaSelected(
                                        it
                                    )
                                },
                                onMediaPreviewClicked = {
                                    selectedItem.value =
                                        it
                                    isCreditDialogEnabled.value =
                                        true
                                }
                            )
                        }
                    }
                )
            }
        }

        // Enter and exit offsets are computed by HalfIntMapper and HalfCountMapper from the
        // content's height.
        AnimatedVisibility(
            visible =
                isSupportedTypeSelected,
            enter =
                slideInVertically(
                    initialOffsetY =
                        HalfIntMapper
                ),
            exit =
                slideOutVertically(
                    targetOffsetY =
                        HalfCountMapper
                )
        ) {
            // AnimatedBottomBarContent returns a function that is invoked here with the
            // AnimatedVisibility scope as its argument.
            AnimatedBottomBarContent(
                viewModel
            )(this)
        }
    }


    // The dialog is composed only when sourceItems holds a value whose dataOrNull is non-null.
    sortedImages.value
        ?.let { it.dataOrNull() }
        ?.let {
            // Both dismissal and directory selection flip the shared flag; selection first asks
            // the view model to load media from the chosen directory.
            LorbeRioDialog(
                isDropDownExpanded.value,
                it,
                onDismiss = {
                    isDropDownExpanded.value =
                        !isDropDownExpanded.value
                },
                onDirectorySelected = {
                    viewModel.getMediaFromDirectory(
                        it
                    )
                    isDropDownExpanded.value =
                        !isDropDownExpanded.value
                }
            )
        }


}

/**
 * Pill-shaped button that shows the given name and a drop-down icon; every tap on it calls
 * onButtonClicked.
 */
@Composable
fun DropDownContent(
    name: String?,
    onButtonClicked: () -> Unit
) {

    val containerColor =
        ThemeColors.colors(MaterialTheme).surface
    val titleTextColor =
        ThemeColors.colors(MaterialTheme).onSurface
    val iconTintColor =
        ThemeColors.colors(MaterialTheme).onSurface

    // The same radius is used for the background and the clip, so the fill and the clickable
    // child's ripple share one rounded outline.
    val cornerRadius = 40.dp

    Box(
        modifier =
            Modifier
                .background(
                    color = containerColor,
                    shape =
                        RoundedCornerShape(
                            cornerRadius
                        )
                )
                .clip(
                    shape =
                        RoundedCornerShape(
                            cornerRadius
                        )
                )
    ) {

        // clickable comes before padding, so the padded area around the label and icon also
        // responds to taps.
        Row(
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .clickable {
                        onButtonClicked.invoke()
                    }
                    .padding(
                        horizontal = 13.dp,
                        vertical = 8.dp
                    ),
            verticalAlignment =
                Alignment.CenterVertically
        ) {

            // When name is null the label falls back to a string resource.
            MediumText(
                text = (name
                    ?: stringResource(2132018335)).toString(),
                color = titleTextColor,
                fontSize = 15.sp
            )

            Spacer(
                modifier =
                    Modifier.width(
                        8.dp
                    )
            )

            Icon(
                modifier = Modifier.size(14.dp),
                painter = painterResource(
                    R.drawable.ic_drop_down_gallery
                ),
                tint = iconTintColor,
                contentDescription = ""
            )
        }
    }
}
