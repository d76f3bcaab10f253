/*
 * Renders the body of a tag-picking bottom sheet: a strip of the tags picked so far, a scrollable
 * row of section tabs, a wrapping grid of the current section's tags, and a bottom bar of action
 * buttons. The constructor holds the incoming tags, the shared tab index and scroll state, and the
 * callbacks. invoke copies the incoming tags into a local observable list, and every pill tap
 * edits that list. The constructor's callbacks are invoked only from the bottom bar. The tab row
 * and the tag grid share selectedTabIndex and scrollState.
 */
package app.cyvonor

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cyvonor.model.TabSection
import app.text.SemiBoldText
import com.mirator.aiart.R
import app.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope

/**
 * The tags sheet's content, called with the sheet's (dismiss, SheetValue) pair.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CyvoNorContent(
    private val tags: List<String>,
    private val scrollState: ScrollState,
    private val selectedTabIndex: MutableState<Int>,
    private val tabSections: List<TabSection>,
    private val scope: CoroutineScope,
    private val onClearTags: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onTagToggle: (List<String>) -> Unit
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(dismissLambda: Function0<Unit>, sheetPosition: SheetValue) {
        // Keyed on tags, so a new incoming list replaces the local copy and discards any picks
        // made so far. While the same list comes in, the copy survives recomposition. Changes to
        // this snapshot list recompose the chip strip, the grid and the buttons.
        val liveSelectedTags = remember(tags) {
            tags.toMutableStateList()
        }

        // Drives the Update button. It starts false, so Update is disabled on the first
        // composition, before the effect below has run.
        val isClearSelectedTags = remember {
            mutableStateOf(false)
        }

        // Keyed on the count only. Each pill tap adds or removes exactly one tag, so every tap
        // changes the count and reruns the comparison. Comparing as sets ignores order: picking
        // "b" then "a" when ["a", "b"] came in gives equal sets and keeps Update disabled.
        LaunchedEffect(liveSelectedTags.size) {
            // The update button is enabled once the picked tags differ from the incoming ones.
            isClearSelectedTags.value = liveSelectedTags.toSet() != tags.toSet()
        }

        val themeColors = ThemeColors.current()

        // Both columns share this Box. The bottom bar is aligned to the bottom and placed after
        // the top column, so it is drawn over whatever lies behind it.
        Box(modifier = Modifier.fillMaxSize(),) {
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top
            ) {
                Divider(Modifier.fillMaxWidth(), 1.dp, themeColors.divider)

                // The fixed 60dp height keeps the strip the same size whether it shows chips or
                // the placeholder text, so the tabs below stay in place.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(themeColors.background),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (liveSelectedTags.isNotEmpty()) {
                        LazyRow(
                            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // Both arguments are the same live list.
                            items(liveSelectedTags.size) { index ->
                                TagChipItem(liveSelectedTags, liveSelectedTags)(this, index)
                            }
                        }
                    } else {
                        SemiBoldText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp),
                            text = stringResource(R.string.no_tags_selected),
                            fontSize = 16.sp,
                            color = themeColors.title
                        )
                    }
                }

                Divider(Modifier.fillMaxWidth(), 1.dp, themeColors.divider)

                Spacer(modifier = Modifier.height(5.dp))

                // divider = {} drops the tab row's default divider. The indicator and the tab
                // contents come from helpers that read the same selectedTabIndex. The tabs also
                // get the scope and the grid's scrollState.
                ScrollableTabRow(
                    selectedTabIndex = selectedTabIndex.value,
                    containerColor = themeColors.background,
                    edgePadding = 0.dp,
                    indicator = { TabIndicatorLambda(selectedTabIndex)(it) },
                    divider = {},
                    tabs = {
                        TagTabsContentLambda(
                            tabSections, selectedTabIndex, scope, scrollState, 0
                        )()
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The 94dp bottom padding leaves space below the last pills for the bottom bar,
                // which is 20 + 54 + 24 = 98dp tall and overlays this area.
                FlowRow(
                    Modifier
                        .padding(
                            start = 16.dp, top = 0.dp, end = 16.dp, bottom = 94.dp
                        )
                        .verticalScroll(scrollState),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // selectedTabIndex.value must be a valid index into tabSections, or this
                    // lookup throws. A section with no tags renders an empty grid.
                    tabSections[selectedTabIndex.value].tags.forEachIndexed { _, label ->
                        val isSelected = liveSelectedTags.contains(label)
                        // Selection is matched by label text. The same label in two sections
                        // therefore shows as selected in both, and one tap toggles it in both.
                        val borderColor = if (isSelected) themeColors.selectedBorder else themeColors.unselectedBorder
                        val textColor = if (isSelected) themeColors.selectedText else themeColors.unselectedText

                        // The 100dp corner radius is at least half of the pill's height, so the
                        // outline is rounded fully at both ends. The click sits before the inner
                        // padding, so the whole pill is tappable.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 4.dp)
                                .wrapContentHeight()
                                .border(1.5.dp, borderColor, RoundedCornerShape(100.dp))
                                .background(themeColors.background)
                                .clickable(onClick = {
                                    if (liveSelectedTags.contains(label)) liveSelectedTags.remove(
                                        label
                                    )
                                    else liveSelectedTags.add(label)
                                })
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                        ) {
                            SemiBoldText(
                                text = label,
                                color = textColor,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }

            // The background makes the bar opaque over the scrolled pills beneath it.
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .background(themeColors.background),
                verticalArrangement = Arrangement.Top
            )
            {
                Spacer(modifier = Modifier.height(20.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Enabled only while something is picked. The caller's two callbacks run
                    // first, then the local list is cleared. Clearing shrinks the count, so the
                    // effect recomputes the Update state.
                    ClearAllButton(
                        enabled = liveSelectedTags.isNotEmpty(),
                        clearTags = {
                            onClearTags()
                            onConfirm()
                            liveSelectedTags.clear()
                        }
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // The choice depends on the incoming tags, not on the local picks. With none
                    // incoming, the sheet offers Add, enabled once anything is picked. Otherwise
                    // it offers Update, enabled only when the picked set differs from the incoming
                    // set. Both buttons get an action built from onTagToggle, the live list and
                    // onConfirm, differing only in the last argument.
                    if (tags.isEmpty()) {
                        AddAllButton(
                            enabled = liveSelectedTags.isNotEmpty(),
                            addTags = ApplyAndClearAction(
                                onTagToggle, liveSelectedTags, onConfirm, 0
                            )
                        )
                    } else {
                        UpdateButton(
                            enabled = isClearSelectedTags.value,
                            addTags = ApplyAndClearAction(
                                onTagToggle, liveSelectedTags, onConfirm, 1
                            )
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
