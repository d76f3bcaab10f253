/*
 * Lays out the result screen for a list of image collections, choosing Portrait or LandScape by
 * whether the available box is wider than tall. It owns the scroll and pager state, and passes the
 * same state objects to whichever layout is chosen. Two effects link the pager to the caller: each
 * settled page is reported through triggerUiEvents, and a change of selectedImage.collectionIndex
 * animates the pager to that collection. Flags derived from isInProgress, model and comingFrom are
 * computed here. They are bundled with every callback into a LandscapeData for the chosen layout.
 */
package app.home.components

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.home.topbar.TopBarState
import app.model.AspectRatioOption
import app.model.ImagesCollection
import app.model.Model

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ResultScreenContent(
    collectionsList: List<ImagesCollection>,
    selectedImage: ItemPosition,
    prompt: String,
    onGenerateMoreClick: () -> Unit,
    onVariateClick: (Int) -> Unit,
    onImageSelect: (ItemPosition) -> Unit,
    onCustomizeClick: () -> Unit,
    onEditClick: () -> Unit,
    isEditable: Boolean,
    bitmap: Bitmap? = null,
    onImagePreview: () -> Unit,
    onFeedBackClick: () -> Unit,
    triggerUiEvents: (Int) -> Unit,
    topBarState: TopBarState,
    onBackClick: () -> Unit = {},
    isTopBarVisible: Boolean = false,
    isInProgress: Boolean?,
    comingFrom: String,
    aspectRatioList: List<AspectRatioOption>,
    model: Model? = null
) {
    val scrollState = rememberScrollState()
    // The page count is read through a lambda each time it is needed, so it follows the current
    // size of collectionsList. An empty list gives zero pages.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = { collectionsList.size }
    )
    // Width comes from the device configuration, not from the box constraints below, while height
    // comes from the box. The two can describe different areas when this screen does not fill the
    // window.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

    // Only an explicit false enables selection, so null is treated like in progress here. In
    // resultState below, null counts as not in progress.
    val isSelectable = isInProgress != null && isInProgress.not()
    val settledPage = pagerState.settledPage

    // Runs on first composition with page 0. It runs again each time the pager comes to rest on a
    // different page, reporting that page index.
    LaunchedEffect(settledPage) {
        triggerUiEvents(pagerState.settledPage)
    }

    LaunchedEffect(selectedImage.collectionIndex) {
        // An index outside the current list is ignored, for example 3 when there are three
        // collections, so the pager is never asked to scroll past its last page.
        if (selectedImage.collectionIndex in collectionsList.indices) {
            pagerState.animateScrollToPage(selectedImage.collectionIndex)
        }
    }

    // derivedStateOf reads no snapshot state here, so the value changes only when model,
    // isInProgress or comingFrom change.
    val resultState by remember(model, isInProgress, comingFrom) {
        derivedStateOf {
            // Example: a non-null model with isInProgress null and comingFrom "home" gives true.
            // An empty comingFrom gives false whatever the other two are.
            model != null && isInProgress != true && comingFrom.isNotEmpty()
        }
    }

    BoxWithConstraints(
       Modifier.fillMaxSize()
    ) {

        // A square box, where width equals height, is treated as portrait.
        val isLandscape = maxWidth > maxHeight

        val layoutState = Triple(maxWidth, maxHeight, isLandscape)

        // Both branches receive identical LandscapeData values; only the composable that arranges
        // them differs.
        if (!layoutState.third) {
            Portrait(
                resultPortraitLoadingState = LandscapeData(
                    scrollState = scrollState,
                    collectionsList = collectionsList,
                    screenWidth = screenWidthDp,
                    pagerState = pagerState,
                    selectedImage = selectedImage,
                    onImageSelect = onImageSelect,
                    screenHeight = layoutState.second,
                    triggerUiEvents = triggerUiEvents,
                    aspectRatioList = aspectRatioList,
                    bitmap = bitmap,
                    onFeedBackClick = onFeedBackClick,
                    onBackClick = onBackClick,
                    isTopBarVisible = isTopBarVisible,
                    topBarState = topBarState,
                    onCustomizeClick = onCustomizeClick,
                    onImagePreview = onImagePreview,
                    isSelectable = isSelectable,
                    onVariateClick = onVariateClick,
                    state = resultState,
                    onGenerateMoreClick = onGenerateMoreClick,
                    onEditClick = onEditClick,
                    prompt = prompt
                )
            )
        } else {

                LandScape(
                    LandscapeData(
                        scrollState = scrollState,
                        collectionsList = collectionsList,
                        screenWidth = screenWidthDp,
                        pagerState = pagerState,
                        selectedImage = selectedImage,
                        onImageSelect = onImageSelect,
                        screenHeight = layoutState.second,
                        triggerUiEvents = triggerUiEvents,
                        aspectRatioList = aspectRatioList,
                        bitmap = bitmap,
                        onFeedBackClick = onFeedBackClick,
                        onBackClick = onBackClick,
                        isTopBarVisible = isTopBarVisible,
                        topBarState = topBarState,
                        onCustomizeClick = onCustomizeClick,
                        onImagePreview = onImagePreview,
                        isSelectable = isSelectable,
                        onVariateClick = onVariateClick,
                        state = resultState,
                        onGenerateMoreClick = onGenerateMoreClick,
                        onEditClick = onEditClick,
                        prompt = prompt)
                )
            }

    }

}
