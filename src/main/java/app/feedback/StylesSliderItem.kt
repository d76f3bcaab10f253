/*
 * Two composable tiles for a style picker, each drawing a label, a selected state and an optional
 * premium badge over a background. NoStyleItem shows a fixed local icon, while StylesSliderItemV2
 * loads a remote image and adds a favorite toggle. Neither keeps state of its own: the caller owns
 * selected, showPremium and isFavorite and must redraw with new values after handling onClick or
 * onFavoriteClick. In both tiles a tap on an already selected tile does nothing.
 */
package app.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.aiart.R
import app.billing2.Settings
import coil.compose.AsyncImage as NetworkImage
import app.text.BoldText
import app.theme.AppColors
import theme.appColors

/**
 * Tile that shows a fixed drawable instead of a loaded image. Selection shows as a 2dp accent
 * border, which is transparent when unselected so the tile keeps the same size in both states.
 */
@Composable
fun NoStyleItem(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    label: String = "Style",
    category: String = "Style",
    showPremium: Boolean = false,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(MaterialTheme.appColors().itemBackground)
            .border(
                width = 2.dp,
                color = if (selected) MaterialTheme.appColors().accent else Color.Transparent,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable {
                // A selected tile drops taps, so onClick fires only when the selection would
                // change.
                if (!selected)
                    onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // The same accent color used for the border also tints the icon, so the icon and border
        // change together when selected.
        val tint = if (selected) MaterialTheme.appColors().accent else MaterialTheme.appColors().iconTint
        Image(
            painter = painterResource(id = R.drawable.restricted),
            contentDescription = "Style Slider Item $label",
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(tint),
            modifier = Modifier
                .size(33.dp)
                .align(Alignment.Center),
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
        )
        // The label is uppercased and pinned to the bottom center with 8dp padding, so it sits
        // below the 33dp centered icon.
        BoldText(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            text = label.uppercase(),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.appColors().labelText
        )
        // The badge is hidden on a selected tile even when showPremium is true, so a chosen
        // premium style shows only the accent border.
        if (!selected && showPremium) {
            // The clip rounds the top-end corner by 8dp to match the tile's border radius, keeping
            // the badge flush in that corner, and rounds the bottom-start corner by 10dp where the
            // badge meets the tile body.
            Row(
                modifier = Modifier
                    .height(28.dp)
                    .align(Alignment.TopEnd)
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 8.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 10.dp
                        )
                    )
                    .background(AppColors.premiumBadge)
                    .padding(start = 12.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_crown_bold_stroke),
                    contentDescription = "Premium",
                    modifier = Modifier
                        .width(16.dp)
                        .height(14.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.appColors().content)
                )
                BoldText(
                    modifier = Modifier.padding(start = 5.dp),
                    text = stringResource(id = R.string.av_pro),
                    color = MaterialTheme.appColors().content,
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * Tile variant whose image comes from the network at "${Settings.getSettingS()}/$category". For
 * example, if the base is "B" and category is "oil", the image is loaded from "B/oil".
 */
@Composable
fun StylesSliderItemV2(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    label: String = "Style",
    category: String = "Style",
    showPremium: Boolean = false,
    isFavorite: Boolean = false,
    onFavoriteClick: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(AppColors.styleItemBackground)
            .clickable {
                if (!selected)
                    onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // When selected, the image is overlaid with the accent color at 40% alpha using SrcOver,
        // so the picture stays visible under the tint.
        NetworkImage(
            "${Settings.getSettingS()}/$category",
            modifier = Modifier.fillMaxSize(),
            contentDescription = "Style Slider Item $label",
            contentScale = ContentScale.Crop,
            colorFilter = if (selected) ColorFilter.tint(
                MaterialTheme.appColors().accent.copy(alpha = 0.4f),
                BlendMode.SrcOver
            ) else null
        )
        // The seven stops are spaced evenly, at 0, 1/6 and so on up to 1. The first two are
        // transparent, so the top sixth stays clear and the shade deepens toward the bottom behind
        // the label. An infinite end y makes the gradient span the full height of the box.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color.Transparent,
                            Color.Transparent,
                            Color(0x14000000),
                            Color(0x26000000),
                            Color(0x4D000000),
                            Color(0x80000000),
                            Color(0x99000000),
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        )
        // The label is drawn after the gradient so it sits on top of the darkest band.
        BoldText(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            text = label.uppercase(),
            textAlign = TextAlign.Center,
            color = MaterialTheme.appColors().content,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )

        // Padding comes before size, so the 28dp circle is inset 10dp from the top-end corner
        // instead of shrinking inside it.
        if (!selected && showPremium) {
            Row(
                modifier = Modifier
                    .padding(top = 10.dp, end = 10.dp)
                    .size(28.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(MaterialTheme.appColors().content),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_crown_bold_stroke),
                    contentDescription = "Premium",
                    modifier = Modifier
                        .width(14.dp)
                        .height(12.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.appColors().inverseContent),
                )
            }
        }

        // The favorite icon appears only on an unselected, non-premium tile. Each corner therefore
        // shows at most one of the premium badge or the favorite icon. Its own clickable receives
        // the tap before the tile does, so tapping it calls onFavoriteClick without selecting the
        // style.
        if (!selected && !showPremium) {
            Image(
                painter = if (isFavorite)
                    painterResource(id = R.drawable.ic_fav_filled)
                else
                    painterResource(id = R.drawable.ic_fav_outline),
                contentDescription = "Premium",
                modifier = Modifier
                    .padding(top = 15.dp, end = 15.dp)
                    .size(18.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .clickable { onFavoriteClick() },
            )
        }

        // A selected tile shows a centered tick above the tinted image, replacing both corner
        // icons, which are hidden while selected.
        if (selected) {
            Image(
                painter = painterResource(id = R.drawable.tick_thin),
                contentDescription = "Selected",
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(34.dp)
                    .height(26.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.appColors().content)
            )
        }
    }
}
