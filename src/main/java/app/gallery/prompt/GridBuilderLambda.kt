/*
 * Holds two callbacks in one function object, chosen by kind. With kind 0, it fills a lazy grid
 * with one clickable thumbnail card per image. It asks for more items when the last card composes
 * and adds a trailing progress item while loading. Any other kind runs once per animation frame:
 * it scrolls by the change in animated value, stores the value and velocity in shared FloatRef
 * holders, and may cancel the animation. The constructor fields are untyped and are cast according
 * to kind, so callers must pass the matching types or a ClassCastException follows.
 */
package app.gallery.prompt

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.lanbetec.data.unsplash.model.ImagesResult
import state.LoadingState
import app.theme.themeColors
import coil.compose.rememberAsyncImagePainter
import app.ui.scroll.AnimatedScroller
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.abs

class GridBuilderLambda(
    private val data: Any?,
    private val state: Any?,
    private val extra: Any?,
    private val handler: Any?,
    private val index: Int,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * p1 is the callback's receiver: a LazyGridScope for kind 0 and an AnimationScope for any
     * other kind.
     */
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyGridScope
                val items = data as List<ImagesResult>
                val loadingState = state as LoadingState
                val onLoadMoreItems = extra as () -> Unit
                val onImageClick = handler as (ImagesResult) -> Unit

                scope.items(items.size) { index ->
                    val image = items[index]

                    // This fires only when the last card composes and loading is neither finished
                    // nor running, so recomposing that card during a load does not request again.
                    // For example, with 20 items, card 19 triggers it. An empty list composes no
                    // cards and never triggers it.
                    if (index >= items.size - 1 && !loadingState.isFinished && !loadingState.isLoading) {
                        onLoadMoreItems()
                    }

                    val galleryCardShape = RoundedCornerShape(10.dp)
                    val imageSize = 112.dp

                    Card(
                        modifier = Modifier
                            .size(imageSize)
                            .padding(horizontal = 5.dp, vertical = 5.dp),
                        shape = galleryCardShape,
                    ) {
                        // Keying remember on the callback and the image keeps the same click
                        // lambda across recompositions until either of them changes.
                        val onClick = remember(onImageClick, image) { { onImageClick(image) } }
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable(onClick = onClick),
                        ) {
                            Image(
                                painter = rememberAsyncImagePainter(image.urls.thumb),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(imageSize)
                                    .height(imageSize),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }

                // This single item always follows the cards and is empty unless loading is in
                // progress.
                scope.item {
                    if (loadingState.isLoading) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            CircularProgressIndicator(
                                color = MaterialTheme.themeColors().progressIndicator,
                            )
                        }
                    }
                }
            }

            else -> {
                val scope = p1 as AnimationScope<*, *>
                val lastValue = data as FloatRef
                // delta is the progress since the previous frame. For example, a last value of 40f
                // and a current value of 55f give 15f to scroll.
                val delta = (scope.value as Number).toFloat() - lastValue.element
                val scrollScope = state as ScrollScope
                // scrollBy returns the pixels actually consumed, which can be less than delta.
                val scrollBy = scrollScope.scrollBy(delta)

                // Storing the value after scrolling makes the next frame's delta start from here.
                // The velocity goes into the shared holder, where code outside this callback can
                // read it.
                lastValue.element = (scope.value as Number).toFloat()
                (extra as FloatRef).element = (scope.velocity as Number).toFloat()

                val server = handler as AnimatedScroller
                val request = server.source.nextItem()

                // When the scroller's source has no next item, the animation stops.
                if (request == null) {
                    scope.cancelAnimation()
                } else {
                    // A true result from scrollTo cancels the animation immediately.
                    val scrolled = AnimatedScroller.scrollTo(server, scope, request, index) { toScroll ->
                        scrollScope.scrollBy(toScroll)
                    }
                    if (scrolled) {
                        scope.cancelAnimation()
                    } else {
                        val pixelsScrolled = scrollBy
                        // A gap of more than half a pixel means the scroll could not move the full
                        // amount, so the animation is cancelled. For example, a delta of 15f with
                        // 9f consumed leaves a gap of 6f.
                        if (abs(delta - pixelsScrolled) > 0.5f) {
                            scope.cancelAnimation()
                        }
                    }
                }
            }
        }
    }
}
