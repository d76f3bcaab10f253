/*
 * Draws a small toggle icon whose drawable and tint follow checked. Taps are reported through
 * onClick, and the button changes no state itself, so the caller must supply the new checked
 * value.
 */
package app.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.appColors
import com.mirator.aiart.R

@Composable fun ToggleCircleButton(
    checked: Boolean = false,
    onClick: () -> Unit
) {
    val icon = if (checked) R.drawable.toggle_icon_filled else R.drawable.toggle_icon
    val tint = if (checked) MaterialTheme.appColors.primary else MaterialTheme.appColors.renderText
    // Because clickable comes before padding, the whole 30dp square is tappable while the icon
    // draws inside a 6dp inset.
    Icon(
        painter           = painterResource(id = icon),
        contentDescription = "Toggle Icon",
        tint              = tint,
        modifier          = Modifier
            .size(30.dp)
            .clickable { onClick() }
            .padding(6.dp)
    )
}
