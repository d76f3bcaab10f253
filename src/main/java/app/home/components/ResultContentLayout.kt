/*
 * Builds the result screen as one vertically scrolling column: a horizontal pager of generated
 * image collections (or a theme-dependent placeholder when there are none), the collections strip,
 * an action row with the variation and generate-more buttons, and a tappable edit-prompt panel
 * showing the prompt. The class only holds the state objects and callbacks it is constructed with,
 * and passes them down to child composables; it changes none of them itself. Invoking it needs the
 * enclosing BoxWithConstraintsScope, whose maxHeight sets the column's minimum height so the
 * bottom panel's colour reaches the bottom of the screen.
 */
package app.home.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.topbar.TopBarState
import app.model.AspectRatioOption
import app.model.ImagesCollection
import app.scroll.ResultsCollections
import app.text.SemiBoldText
import app.theme.appColors
import app.ui.buttons.GenerateMoreBtnBlack
import app.ui.buttons.VariateButton
import com.mirator.aiart.R

/**
 * Scroll and pager state are created by the caller and only read here, so scroll position and
 * current page live with the caller across recompositions of this layout.
 */
class ResultContentLayout(
    private val scrollState: ScrollState,
    private val items: List<ImagesCollection>,
    private val pagerHeight: Float,
    private val pagerState: PagerState,
    private val listener: ItemPosition,
    private val onFirstAction: (ItemPosition) -> Unit,
    private val flags: Int,
    private val onSecondAction: (ItemPosition) -> Unit,
    private val selectedIndex: Int,
    private val thumbnails: List<AspectRatioOption>,
    private val previewBitmap: Bitmap?,
    private val onItemClick: () -> Unit,
    private val onPageAction: () -> Unit,
    private val isSelectable: Boolean,
    private val config: TopBarState,
    private val onRetry: () -> Unit,
    private val onClose: () -> Unit,
    private val isSliderVisible: Boolean,
    private val sliderState: (Int) -> Unit,
    private val sliderVisibleState: State<Boolean>,
    private val onSliderStart: () -> Unit,
    private val onBottomAction: () -> Unit,
    private val prompt: String,
) {

    /**
     * Must be called from inside a BoxWithConstraints, because scope.maxHeight is the viewport
     * height that the inner column uses as its minimum height.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {

        Box(
            modifier =
                Modifier
                    .background(MaterialTheme.appColors.background)
                    .fillMaxSize()
                    .verticalScroll(scrollState),
        ) {
            // The minimum height matters because the scroll gives the column unbounded height. The
            // weighted Spacer at the end then fills whatever is left up to the viewport height, so
            // a short screen still ends in the surface colour and not the background colour.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = scope.maxHeight)
                        .padding(top = 4.dp),
            ) {
                // An empty list shows the static placeholder in place of the pager. The strip and
                // buttons below are still drawn, receiving the same empty list.
                if (items.isNotEmpty()) {
                    // The pager is 48 dp shorter than pagerHeight; for example, 600f gives a 552
                    // dp pager. Each page is the pager width minus the 40 dp of side padding. With
                    // 12 dp spacing, up to 8 dp of a neighbouring page can show at each edge.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.height((pagerHeight - 48f).dp),
                        pageSize = PageSize.Fill,
                        pageSpacing = 12.dp,
                        flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
                        pageContent = { page ->
                            PagerItemContent(
                                this,
                                items,
                                thumbnails,
                                previewBitmap,
                                onItemClick,
                                onPageAction,
                                isSelectable,
                                config,
                                onRetry,
                                onClose,
                                page,
                            )
                        },
                        contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
                    )
                } else {
                    // Empty state or Placeholder
                    val isDarkTheme = isSystemInDarkTheme()
                    // The placeholder drawable follows the system dark setting rather than an app
                    // theme flag, so it switches with the device setting.
                    val painter: Painter =
                        if (isDarkTheme) {
                            painterResource(R.drawable.ic_result_placeholder_dark)
                        } else {
                            painterResource(R.drawable.ic_result_placeholder_light)
                        }

                    // fillMaxWidth fixes the width before size(361.dp) applies, and size respects
                    // incoming constraints. So the width stays the full padded width and only the
                    // 361 dp height takes effect; the clip rounds all four corners by 12 dp.
                    Box(
                        modifier =
                            Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .size(361.dp)
                                .clip(RoundedCornerShape(12.dp)),
                    ) {
                        // FillBounds stretches the placeholder to the box without keeping its
                        // aspect ratio.
                        Image(
                            painter = painter,
                            contentScale = ContentScale.FillBounds,
                            contentDescription = "Generated Image Preview",
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))

                // Receives the same items list as the pager plus listener and the two position
                // callbacks, so selection in this strip is handled by the caller's callbacks.
                ResultsCollections(
                    Modifier.padding(horizontal = 16.dp),
                    items,
                    listener,
                    onFirstAction,
                    onSecondAction,
                )

                // Both children are weighted, so when the variation button is hidden the
                // generate-more button takes the row's whole width. When both show, they split the
                // width left after the 8 dp gap in a 3:7 ratio.
                Row(
                    modifier =
                        Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .height(54.dp),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Reading sliderVisibleState.value here recomposes this row whenever that
                    // state changes.
                    if (sliderVisibleState.value) {
                        // Both callbacks go to the same sliderState function and differ only in
                        // the fixed argument passed, 7 or 8.
                        VariateButton(
                            isSliderVisible,
                            Modifier
                                .weight(0.3f)
                                .height(54.dp),
                            { sliderState(7) },
                            { sliderState(8) },
                        )
                    }
                    // The click handler is a NonEmptyAction built from the items list,
                    // onSliderStart and 0 rather than onSliderStart directly.
                    GenerateMoreBtnBlack(
                        onClick = NonEmptyAction(items, onSliderStart, 0),
                        modifier =
                            Modifier
                                .padding(start = 8.dp)
                                .weight(0.7f)
                                .height(54.dp),
                    )
                }

                // Modifier order matters here. The background comes before the inset padding, so
                // the surface colour also covers the navigation bar area. The clickable comes
                // after it, so only the area above the inset reacts to taps. The inset padding is
                // taken from inside the fixed 200 dp height.
                Column(
                    modifier =
                        Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .height(200.dp)
                            .background(MaterialTheme.appColors.surface)
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .clickable(onClick = NonEmptyAction(items, onBottomAction, 0)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The icon and title are centred on each other vertically, and the row is
                    // centred horizontally by the parent column.
                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The tint recolours the icon with onSurface so it matches the title
                        // colour in either theme.
                        Image(
                            painter = painterResource(R.drawable.edit_prompt_icon),
                            contentDescription = "Edit Prompt",
                            modifier = Modifier.size(10.5.dp),
                            colorFilter = ColorFilter.tint(MaterialTheme.appColors.onSurface),
                        )
                        SemiBoldText(
                            modifier = Modifier.padding(start = 9.7.dp),
                            text = stringResource(id = R.string.title_edit_prompt),
                            color = MaterialTheme.appColors.onSurface,
                            fontSize = 16.sp,
                        )
                    }

                    // The prompt is shown as given, with no trimming or empty check here.
                    ResultScreenPrompt(
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
                        text = prompt,
                    )
                }

                // Takes all height left between the panel and the column's minimum height. On a
                // screen taller than the content it paints the gap in the surface colour;
                // otherwise it adds nothing.
                Spacer(
                    Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .background(MaterialTheme.appColors.surface),
                )
            }
        }
    }
}
