/*
 * Shows a full-screen viewer for one collection of generated images, with a swipeable pager, a
 * close button in the top-right corner and a thumbnail strip along the bottom. The collection is
 * picked from the shared view model by index, and the pager opens on the chosen image. The pager,
 * its pages and the thumbnail row share one pager state, one coroutine scope and a swipe-enabled
 * flag, so all three stay tied to the same page.
 */
package zalsalia

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import events.NavEvent
import events.NavigateUpEvent
import com.mirator.aiart.R
import kotlinx.coroutines.launch
import app.theme.AppColors
import theme.appColors

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZalsaLia(
    viewModel: SharedViewModel,
    imageIndex: Int?,
    collectionIndex: Int?,
    onBack: (NavEvent) -> Unit,
) {
    val sharedViewModel = viewModel
    val indexG = imageIndex
    val indexGM = collectionIndex
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // A null collection index falls back to the first collection; an index out of range gives
    // null, so the page count is 0 and no pager is drawn.
    val images = sharedViewModel.images.getOrNull(indexGM ?: 0)
    val lazyState = rememberLazyListState()
    LaunchedEffect(scale.value) {
        // Once zoomed back out, the pan offset no longer applies
        if (scale.value <= 1f) {
            offset.value = Offset.Zero
        }
    }
    // The page count lambda is read again as the list changes, and an absent collection yields 0
    // pages.
    val pagerState = rememberPagerState(initialPage = 0) {
        images?.generatedImagesList?.size ?: 0
    }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, this runs only on first composition; the two scrolls are launched separately
    // so the pager and the thumbnail row move at the same time. A null image index leaves both on
    // item 0.
    LaunchedEffect(Unit) {
        // Open on the selected image in both the pager and the thumbnail row
        if (indexG != null) {
            scope.launch { pagerState.scrollToPage(indexG) }
            scope.launch { lazyState.scrollToItem(indexG) }
        }
    }

    // PreviewImagePage receives this state and can turn off swiping in the pager, which reads it
    // as userScrollEnabled.
    val isScrollEnabled = remember { mutableStateOf(true) }

    // Padding for the navigation bar keeps the thumbnail strip above the system buttons.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        val generatedImages = images?.generatedImagesList
        if (generatedImages != null) {
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier.fillMaxHeight(),
                pageSpacing = 0.dp,
                userScrollEnabled = isScrollEnabled.value,
                pageContent = {
                    PreviewImagePage(generatedImages, it, scope, isScrollEnabled)
                }
            )
        }
        // Clipping before the background makes the background a circle, and the clickable sits
        // before the inner 10dp padding, so the whole 32dp circle responds to taps while the icon
        // draws in the middle 12dp (32 minus 2 × 10).
        Image(
            painter = painterResource(id = R.drawable.cancel_icon_dialog),
            contentDescription = "Cancel Icon",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(start = 0.dp, top = 30.dp, end = 24.dp, bottom = 0.dp)
                .size(32.dp)
                .clip(CircleShape)
                .background(AppColors.closeButtonBackground)
                .clickable {
                    // The screen does not navigate on its own; it hands the up event to the
                    // caller.
                    onBack(NavigateUpEvent)
                }
                .padding(10.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.iconTint),
        )
        // The rounded background covers the 74dp height; the inner 6dp vertical padding leaves
        // 62dp for thumbnails. zIndex(1f) draws the strip above the pager, which has the default
        // z-index.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 13.dp)
                .height(74.dp)
                .background(
                    AppColors.thumbnailBarBackground,
                    RoundedCornerShape(16.dp)
                )
                .zIndex(1f)
                .padding(vertical = 6.dp)
        ) {
            // The thumbnails get the same pager state and scope that drive the pager pages.
            LazyRow(
                state = lazyState,
                contentPadding = PaddingValues(horizontal = 6.dp),
                content = {
                    previewThumbnails(
                        images,
                        scope,
                        pagerState
                    )
                },
            )
        }
    }
}
