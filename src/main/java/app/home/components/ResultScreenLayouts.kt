package app.home.components

import android.graphics.Bitmap
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp
import app.home.topbar.TopBarState
import app.model.AspectRatioOption
import app.model.ImagesCollection
import app.scroll.IgnoreImageLongClick

/** What ResultScreenContent hands to the portrait and the landscape result layouts. */
data class LandscapeData(
    val scrollState: ScrollState,
    val collectionsList: List<ImagesCollection>,
    val screenWidth: Dp,
    val pagerState: PagerState,
    val selectedImage: ItemPosition,
    val onImageSelect: (ItemPosition) -> Unit,
    val screenHeight: Dp,
    val triggerUiEvents: (Int) -> Unit,
    val aspectRatioList: List<AspectRatioOption>,
    val bitmap: Bitmap?,
    val onFeedBackClick: () -> Unit,
    val onBackClick: () -> Unit,
    val isTopBarVisible: Boolean,
    val topBarState: TopBarState,
    val onCustomizeClick: () -> Unit,
    val onImagePreview: () -> Unit,
    val isSelectable: Boolean,
    val onVariateClick: (Int) -> Unit,
    val state: Boolean,
    val onGenerateMoreClick: () -> Unit,
    val onEditClick: () -> Unit,
    val prompt: String,
)

/** The result screen in portrait: ResultContentLayout laid out in the enclosing box. */
@Composable
fun BoxWithConstraintsScope.Portrait(resultPortraitLoadingState: LandscapeData) {
    val data = resultPortraitLoadingState
    // The pager is as tall as the screen is wide (less the layout's 48 dp), as the previews are.
    ResultContentLayout(
        scrollState = data.scrollState,
        items = data.collectionsList,
        pagerHeight = data.screenWidth.value,
        pagerState = data.pagerState,
        listener = data.selectedImage,
        onFirstAction = data.onImageSelect,
        flags = 0,
        onSecondAction = IgnoreImageLongClick(),
        selectedIndex = data.selectedImage.collectionIndex,
        thumbnails = data.aspectRatioList,
        previewBitmap = data.bitmap,
        onItemClick = data.onFeedBackClick,
        onPageAction = data.onBackClick,
        isSelectable = data.isTopBarVisible,
        config = data.topBarState,
        onRetry = data.onCustomizeClick,
        onClose = data.onImagePreview,
        isSliderVisible = data.isSelectable,
        sliderState = data.onVariateClick,
        sliderVisibleState = rememberUpdatedState(data.state),
        onSliderStart = data.onGenerateMoreClick,
        onBottomAction = data.onEditClick,
        prompt = data.prompt,
    )(this)
}

/** The result screen in landscape; it shows the same content as the portrait layout. */
@Composable
fun BoxWithConstraintsScope.LandScape(data: LandscapeData) {
    Portrait(data)
}
