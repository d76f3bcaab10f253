/*
 * Draws one square icon button for a tool on an editing screen. The caller holds the selection and
 * passes it in as isSelected; a tap only calls onClick. The button's background and the icon's
 * tint come from the app palette through MaterialTheme.appColors, so it must be inside
 * ImagineTheme.
 */
package tools

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.appColors

/** A tool's icon button of an editing screen; the selected one sits on a highlighted square. */
@Composable
fun ToolButton(isSelected: Boolean, @DrawableRes icon: Int, onClick: () -> Unit) {
    // Order matters here: the clip comes before the background and clickable, so the highlight and
    // the touch ripple both keep the 12 dp rounded corners.
    Box(
        modifier = Modifier
            .size(46.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (isSelected) MaterialTheme.appColors.selectedCardBackground else Color.Transparent)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // With contentDescription null, screen readers get no label for this button.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.appColors.onSurface
        )
    }
}
