/*
 * Provides a composable lambda with a ColumnScope receiver that draws one 22 dp compare icon. The
 * icon is centred both ways in a row that fills all the space it is given, and is tinted with the
 * theme's icon tint.
 */
package app.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.mirator.aiart.R

object CompareIconCardContent {
    /**
     * Because this is a stored lambda rather than a function, callers pass it directly as a
     * ColumnScope content slot.
     */
    val instance: @Composable (ColumnScope.() -> Unit) = {
        Row(
            Modifier.Companion.fillMaxSize(),
            verticalAlignment = Alignment.Companion.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The tint colour filter replaces the drawable's own colours, so the icon follows the
            // theme.
            Image(
                colorFilter = ColorFilter.Companion.tint(ThemeColors.colors(MaterialTheme).iconTint),
                modifier = Modifier.Companion.size(22.dp),
                painter = painterResource(R.drawable.compare),
                contentDescription = stringResource(R.string.button_compare)
            )
        }
    }

}
