/*
 * Renders the full-screen preview of a generated-images collection. Each page shows one image with
 * pinch zoom and pan, and a thumbnail strip drives the pager. The page writes into the shared
 * isScrollEnabled state whether swiping may go on. The thumbnails read pagerState.currentPage to
 * outline the current image, and they scroll the pager on a tap through the given scope.
 */
package zalsalia

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.model.GeneratedImage
import app.model.ImagesCollection
import app.ui.actions.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One page of the full-screen preview: the image at [page], pinch-zoomed between 1x and 5x as in
 * ImagePreviewDialog. While zoomed in the pager stops swiping, so a drag pans the image.
 */
@Composable
fun PreviewImagePage(
    images: List<*>,
    page: Int,
    scope: CoroutineScope,
    isScrollEnabled: MutableState<Boolean>,
) {
    // An index outside the list, or a null entry, draws nothing.
    val image = images.getOrNull(page) as GeneratedImage? ?: return
    // Each page starts at 1x, which is the fitted size, with no offset.
    var scale by remember { mutableStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    Box(Modifier.fillMaxSize()) {
        // The translation applies only above 1x, so at the fitted size the image stays centred.
        ImageLoader.load(
            model = image.tempImageUri,
            contentDescription = "Generated Image Preview",
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                    translationX = if (scale > 1f) offset.x else 0f,
                    translationY = if (scale > 1f) offset.y else 0f,
                )
                .pointerInput(Unit) {
                    // zoom is the factor since the last event, so scale compounds: 2 then 1.5
                    // gives 3x, and a further 2 gives 6, clamped to 5.
                    detectTransformGestures { _, pan, zoom, _ ->
                        scale = (scale * zoom).coerceIn(1f, 5f)
                        // The offset is dropped at 1x, so zooming fully out recentres the image,
                        // and the next zoom pans from the middle.
                        offset = if (scale > 1f) offset + pan else Offset.Zero
                        // Swiping comes back only at exactly 1x; any zoom above it keeps the pager
                        // locked.
                        isScrollEnabled.value = scale <= 1f
                    }
                },
            contentScale = ContentScale.Fit,
        )
    }
}

/** The preview's thumbnail row: one item per image of the collection; a tap shows that page. */
fun LazyListScope.previewThumbnails(
    collection: ImagesCollection?,
    scope: CoroutineScope,
    pagerState: PagerState,
) {
    // A null collection adds no items.
    val images = collection?.generatedImagesList ?: return
    items(images.size) { index ->
        val image = images[index] as GeneratedImage
        // Reading currentPage here recomposes each thumbnail when the page changes, which moves
        // the 2 dp white border; the other thumbnails get a 0 dp border.
        val selected = pagerState.currentPage == index
        // The tap launches in the given scope because animateScrollToPage suspends and the click
        // handler cannot.
        ImageLoader.load(
            model = image.tempImageUri,
            contentDescription = "Preview Thumbnail",
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(62.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(if (selected) 2.dp else 0.dp, Color.White, RoundedCornerShape(12.dp))
                .clickable { scope.launch { pagerState.animateScrollToPage(index) } },
            contentScale = ContentScale.Crop,
        )
    }
}
