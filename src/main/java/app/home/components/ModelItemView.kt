/*
 * Draws one selectable model tile in layers: a remote image cropped to fill the box, a darkening
 * gradient, the uppercased title at the bottom, and optional markers. Box children paint in
 * declaration order, so each later layer covers the earlier ones, ending with a white veil for
 * unavailable items. Selection drives three things together: a tint on the image, a centred tick,
 * and hiding of the premium crown. Taps on the whole tile go to a GatedAction built from the
 * selection flag, the availability flag and the caller's onClick.
 */
package app.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing2.Settings
import app.text.BoldText
import app.theme.AppColors
import app.theme.extendedColors
import app.ui.actions.ImageLoader
import com.mirator.aiart.R

/**
 * With every default taken, the tile is unselected and unavailable, so it shows the white veil and
 * no crown.
 */
@Composable
fun ModelItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isAvailable: Boolean = false,
    title: String = "Model",
    imageName: String = "Model",
    showPremium: Boolean = false,
    onClick: () -> Unit = EmptyAction
) {
    // Both branches return a tint, so the image always has a filter. Unselected uses alpha 0,
    // which under SrcOver leaves pixels unchanged, while selected blends the overlay colour in at
    // 40%.
    val colorFilter =
        if (isSelected)
            ColorFilter.tint(MaterialTheme.extendedColors.selectionOverlay.copy(alpha = 0.4f), blendMode = BlendMode.SrcOver)
        else
            ColorFilter.tint(MaterialTheme.extendedColors.selectionOverlay.copy(alpha = 0f), blendMode = BlendMode.SrcOver)

    // Darkens the bottom of the image so the title stays readable
    val gradient =
        Brush.linearGradient(listOf(Color.Transparent, Color.Transparent, Color(0x14000000), Color(0x26000000),
            Color(0x4D000000), Color(0x80000000), Color(0x99000000)),
            start = Offset(0f, 0f) , end = Offset(0f, Float.POSITIVE_INFINITY))

    // remember is keyed on all three inputs, so a new GatedAction is built only when the
    // selection, availability or callback changes, not on every recomposition.
    Box(
        modifier = modifier
            .background(color = AppColors.itemBackground)
            .clickable(onClick = remember(isSelected, isAvailable, onClick) {
                GatedAction(isSelected, isAvailable, onClick)
            })
    ) {

        // The address joins the base from Settings.getSettingS() and imageName with a slash; for
        // example, imageName "anime.png" gives base/anime.png. Crop scaling fills the tile and may
        // trim edges.
        ImageLoader.RemoteImage(
            url = "${Settings.getSettingS()}/$imageName",
            contentDescription = "Style Slider Item $title",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter
        )

        // Painted over the image, the infinite end of the gradient stretches it over the box
        // height. Its seven colours are evenly spaced, so the first two keep the top third clear.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(gradient)
        )

        // Placed at the bottom edge and lifted 8dp, so the text sits on the darkest band of the
        // gradient.
        BoldText(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            text = title.uppercase(),
            textAlign = TextAlign.Center,
            color = MaterialTheme.extendedColors.accent,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )

        // The crown is hidden once the tile is selected, so the crown and the centred tick never
        // appear together.
        if (!isSelected && showPremium)
            Row(
                modifier = Modifier
                    .padding(top = 10.dp, end = 10.dp)
                    .size(28.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(MaterialTheme.extendedColors.accent),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    modifier = Modifier
                        .width(14.dp)
                        .height(12.dp),
                    painter = painterResource(id = R.drawable.ic_crown_bold_stroke),
                    contentDescription = "Premium",
                    colorFilter = ColorFilter.tint(MaterialTheme.extendedColors.onAccent)
                )
            }


        if (isSelected)
            Image(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(34.dp)
                    .height(26.dp),
                painter = painterResource(id = R.drawable.tick_thin),
                contentDescription = "Selected",
                colorFilter = ColorFilter.tint(MaterialTheme.extendedColors.accent)
            )

        // Painted last, so the 60% white veil also covers the title, crown and tick. It does not
        // consume taps, so the parent's clickable still receives them, and isAvailable reaches
        // GatedAction as well.
        if (!isAvailable)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White.copy(alpha = 0.6f))
            )
    }
}
