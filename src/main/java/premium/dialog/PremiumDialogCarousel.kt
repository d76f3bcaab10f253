/*
 * Draws a tilted, enlarged stack of three horizontal image rows, each repeating its drawables so
 * it seems endless. PremiumDialogCarousel owns one scroll state per row and hands each to
 * CircularList. When animated is true, a single coroutine pushes all three states forward
 * together, so the rows drift in step.
 */
package premium.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.actions.ImageLoader
import com.mirator.aiart.R
import app.ads.gma.ComposeHelpers
import kotlinx.coroutines.delay

/**
 * Shows listImage in a LazyRow driven by the caller's listState; in infinite mode it declares
 * Int.MAX_VALUE items and maps each index back into the list, so scrolling keeps cycling through
 * the images.
 */
@Composable
fun CircularList(
    listImage: List<Int>,
    modifier: Modifier = Modifier,
    infinite: Boolean = true,
    listState: LazyListState,
    itemHeight: Dp,
) = LazyRow(
    modifier = modifier,
    state = listState,
) {
    // The index wraps by modulo: with 8 images, item 10 shows image 2. In infinite mode an empty
    // listImage throws ArithmeticException from the modulo once an item is composed; in finite
    // mode it yields no items.
    items(if (infinite) Int.MAX_VALUE else listImage.size) { index ->

        val i = index % listImage.size

        ImageLoader.load(
            drawable = listImage[i],
            contentDescription = "",
            modifier = ComposeHelpers.rounded(
                6.5f,
                Modifier
                    .padding(2.5.dp)
                    .height(itemHeight),
            ),
            contentScale = ContentScale.FillHeight,
            filterQuality = FilterQuality.None,
        )
    }
}

@Composable
fun PremiumDialogCarousel(
    modifier: Modifier = Modifier,
    topHeight : Double,
    bottomHeight : Double,
    animated : Boolean,
) {

    val firstList = rememberLazyListState()

    val secondList = rememberLazyListState()

    val thirdList = rememberLazyListState()

    // Keyed on animated: a change cancels the running loop and restarts the effect, which exits at
    // once when animated is false.
    LaunchedEffect(animated) {
        if (!animated)
            return@LaunchedEffect
        // Runs until the effect is cancelled; each pass waits 35 ms, then scrolls every row by 1
        // pixel, about 28 pixels per second.
        repeat(Int.MAX_VALUE) {
            delay(35)
            firstList.scroll {
                scrollBy(1f)
            }
            secondList.scroll {
                scrollBy(1f)
            }
            thirdList.scroll {
                scrollBy(1f)
            }
        }
    }

    // The rotation and scale apply to the whole column, so all three rows tilt together as one
    // block.
    Column (
        modifier = modifier
            .rotate(7f)
            .scale(1.2f)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularList(
            listState = firstList,
            listImage = listOf(
                R.drawable.template_0,
                R.drawable.template_1,
                R.drawable.template_2,
                R.drawable.template_3,
                R.drawable.template_4,
                R.drawable.template_5,
                R.drawable.template_6,
                R.drawable.template_7,
            ),
            itemHeight = topHeight.dp,
        )
        // Only this middle row uses bottomHeight; the outer two rows share topHeight.
        CircularList(
            listState = secondList,
            listImage = listOf(
                R.drawable.template_8,
                R.drawable.template_9,
                R.drawable.template_10,
                R.drawable.template_11,
                R.drawable.template_12,
                R.drawable.template_13,
            ),
            itemHeight = bottomHeight.dp,
        )
        CircularList(
            listState = thirdList,
            listImage = listOf(
                R.drawable.template_14,
                R.drawable.template_15,
                R.drawable.template_16,
                R.drawable.template_17,
                R.drawable.template_18,
                R.drawable.template_19,
                R.drawable.template_20,
                R.drawable.template_21,
                R.drawable.template_22,
            ),
            itemHeight = topHeight.dp,
        )
    }
}
