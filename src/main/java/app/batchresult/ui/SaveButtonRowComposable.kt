/*
 * Lays out the save button's content in a centred row: icon, label, and a progress spinner. The
 * isLoading flag decides whether the icon or the spinner is shown, so only one of them appears at
 * a time.
 */
package app.batchresult.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.text.BoldText
import app.theme.ThemeColors

@Composable
fun RowScope.SaveButtonRowComposable(
    isLoading: Boolean,
    icon: Painter,
    label: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its 8dp spacer are dropped while loading, which shifts the label to the
        // left.
        if (!isLoading) {
            Image(
                painter = icon,
                contentDescription = "save",
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(ThemeColors.current(MaterialTheme).primary)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // This spacer is always present. When idle, the icon is 16dp from the label. When loading,
        // an 8dp gap still comes before the label.
        Spacer(modifier = Modifier.width(8.dp))
        BoldText(
            text = label,
            fontSize = 16.sp,
            color = ThemeColors.current(MaterialTheme).primary
        )
        // While loading, a 20dp spinner follows the label after a 12dp gap.
        if (isLoading) {
            Spacer(modifier = Modifier.width(12.dp))
            // zIndex 5 draws the spinner above its siblings in this row.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(20.dp)
                    .zIndex(5f),
                color = ThemeColors.current(MaterialTheme).primary
            )
        }
    }
}
