/*
 * Draws the inside of a continue button: a tinted forward arrow pinned to the right edge and,
 * centred in the same Box, a title with an optional smaller subtitle. The ColumnScope passed to
 * invoke is not used; all placement comes from the Box's own alignment.
 */
package app.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.RegularText
import app.text.SemiBoldText
import app.theme.ThemeColors
import com.mirator.aiart.R

// Card content of IAPContinueButton: a trailing arrow plus the centred title and optional subtitle.
internal class IAPContinueButtonContent(
    private val title: String,
    private val subtitle: String,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override operator fun invoke(columnScope: ColumnScope) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The modifiers are applied in order: a 12 dp end inset, then a 24 dp box, then 6 dp
            // of inner padding, so the icon itself is drawn at 12 dp.
            Image(
                painter = painterResource(id = R.drawable.half_arrow_forward),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(24.dp)
                    .padding(6.dp)
                    .align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(ThemeColors.colorsFor(MaterialTheme).buttonContent)
            )
            // The Row is centred but padded 10 dp at its end, which moves the text about 5 dp left
            // of true centre and away from the arrow.
            Row(
                modifier = Modifier.align(Alignment.Center).padding(end = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The title (18 sp), the subtitle (12 sp) and the arrow tint all use the same
                    // buttonContent colour from ThemeColors.colorsFor.
                    SemiBoldText(text = title, color = ThemeColors.colorsFor(MaterialTheme).buttonContent, fontSize = 18.sp)
                    // An empty subtitle drops the second line entirely, so a title-only button
                    // shows a single line centred vertically.
                    if (subtitle.isNotEmpty()) {
                        RegularText(text = subtitle, color = ThemeColors.colorsFor(MaterialTheme).buttonContent, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
