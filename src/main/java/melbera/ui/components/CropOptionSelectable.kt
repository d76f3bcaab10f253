/*
 * Draws a 50 dp rounded tile showing a short text label, defaulting to 1:1, in the theme's
 * selected or unselected colors, and passes taps to onClick.
 */
package melbera.ui.components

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText
import app.theme.ThemeColors

/**
 * Keeps no state of its own: the caller must update selected after onClick fires; if selected is
 * left out, the tile draws as selected.
 */
@Composable
fun CropOptionSelectable(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    text: String = "1:1",
    onClick: () -> Unit
) {
    // Clip runs before clickable and background, so both the tap ripple and the fill follow the 16
    // dp rounded corners.
    Box(
        modifier = modifier
            .size(50.dp)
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
        // The label color switches together with the background, so each state keeps its matching
        // content and container pair.
        SemiBoldText(
            text = text,
            color =
                if (selected)
                    ThemeColors.colors(MaterialTheme).selectedContent
                else
                    ThemeColors.colors(MaterialTheme).content,
            fontSize = 16.sp,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
