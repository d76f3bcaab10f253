/*
 * Draws a 48 dp rounded tile holding a 15 dp icon loaded from a drawable resource ID, and passes
 * taps to onClick. The background and the icon tint both switch between the theme's selected and
 * unselected colors.
 */
package melbera.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/**
 * Keeps no state of its own, and selected defaults to true; iconRes must be a drawable resource ID
 * that painterResource can load.
 */
@Composable
fun MaskOptionSelectable(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    iconRes: Int,
    onClick: () -> Unit
) {
    // Because clip comes first in the modifier chain, the ripple from clickable and the background
    // fill are cut to the 16 dp corners.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .background(
                if (selected)
                    ThemeColors.colors(MaterialTheme).selectedContainer
                else
                    ThemeColors.colors(MaterialTheme).container
            ),
        contentAlignment = Alignment.Center
    ) {
        // The tint replaces the drawable's own colors, so the icon always takes the content color
        // that pairs with the current background.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .size(15.dp)
                .align(Alignment.Center),
            colorFilter = ColorFilter.tint(
                if (selected)
                    ThemeColors.colors(MaterialTheme).selectedContent
                else
                    ThemeColors.colors(MaterialTheme).content
            )
        )
    }
}
