/*
 * Renders one grid tile: a clickable 160dp card with rounded corners, a darkening gradient over
 * the image and a badge, followed by a centered title. The image address is the base string from
 * Settings.getSettingS() joined to the thumbnail path. The item's index decides which side gets
 * the 16dp outer padding, so items at even and odd indices pad opposite edges. Only taps on the
 * card call onSelect; the title below it does not respond to taps.
 */
package app.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing2.Settings
import app.text.BoldText
import app.text.SemiBoldText
import app.theme.appColors
import app.ui.actions.ImageLoader
import com.mirator.aiart.R
import java.util.Locale

/** TODO:: Change this name */
@Composable fun InspirationItem(
    modifier: Modifier = Modifier,
    thumbnail: String,
    title: String,
    index: Int,
    onSelect: () -> Unit,
) {
    // Gradient stops run from top to bottom and are spread evenly over seven points. The first two
    // are transparent, so the top sixth of the image stays clear. Black alpha then rises at each
    // stop, so the image grows darker toward the bottom where the badge sits.
    val backgroundColors = listOf(
        Color.Transparent, Color.Transparent,
        Color(0x14000000),
        Color(0x26000000),
        Color(0x4D000000),
        Color(0x80000000),
        Color(0x99000000)
    )
    // Even items are padded at the start, odd items at the end
    Column(
        modifier = modifier.padding(
            start = if (index % 2 == 0) 16.dp else 0.dp,
            end = if (index % 2 == 1) 16.dp else 0.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping comes before background and clickable, so the image, the overlay, the badge and
        // the ripple all share the 12dp rounded corners. The theme background fills any part of
        // the card the image leaves uncovered.
        Box(
            modifier = Modifier
                .height(160.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.appColors.background)
                .clickable { onSelect() }
        ) {
            // Crop scales the image to fill the whole card and cuts off whatever overflows.
            ImageLoader.load(
                model = Settings.getSettingS() + "/" + thumbnail,
                contentDescription = "Style Slider Item $title",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // This overlay is declared after the image, so it draws on top of it. An end y of
            // positive infinity is resolved to the box height, so the gradient runs vertically
            // over the full card.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.linearGradient(
                            colors = backgroundColors,
                            start = Offset.Zero,
                            end = Offset(x = 0f, y = Float.POSITIVE_INFINITY)
                        )
                    )
            )
            // The badge is pinned to the bottom-end corner, inset by 8dp, in a fixed 36 by 21dp
            // box. A 100dp corner radius is larger than half the height, so both ends come out
            // fully round.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp)
                    .width(36.dp)
                    .height(21.dp)
                    .background(
                        color = MaterialTheme.appColors.accent,
                        shape = RoundedCornerShape(100.dp)
                    )
            ) {
                // Locale.ROOT makes the uppercase result independent of the device locale.
                BoldText(
                    text = stringResource(R.string.hot).uppercase(Locale.ROOT),
                    color = Color.Black,
                    fontSize = 11.sp,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        // This Spacer has only top padding, so it leaves a 4dp gap. With the title's own 2dp top
        // padding, the card and the text end up 6dp apart.
        Spacer(modifier = Modifier.padding(top = 4.dp))
        // The title is centered and capped at two lines.
        SemiBoldText(
            text = title,
            color = MaterialTheme.appColors.onSurface,
            fontSize = 11.sp,
            lineHeight = 15.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 2.dp)
                .fillMaxWidth()
        )
    }
}
