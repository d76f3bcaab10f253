/*
 * Draws the same centred reload icon and label layout as the black card variant, but tints both
 * with the theme's primary colour instead of secondary. The instance is a ColumnScope content
 * lambda that a card can take as its body. The enabled flag changes only the tint's alpha: 1 when
 * true, 0.38 when false. Click handling lives outside this class.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ThemeColors

import com.mirator.aiart.R
import app.text.SemiBoldText

class VariateButtonCardContent(
    private val enabled: Boolean
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // The flag is captured once, so the icon tint and the text colour always agree on the
        // alpha value.
        val isEnabled = enabled
        // Filling the parent lets the Row's centre alignment position it in the middle of the
        // available area.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Keeps the icon at 14dp with an 11dp trailing gap. This matches the black card
                // variant, so both buttons line up the same way.
                Image(
                    painter = painterResource(id = R.drawable.reload_icon),
                    contentDescription = stringResource(id = R.string.variate),
                    modifier = Modifier
                        .padding(end = 11.dp)
                        .size(size = 14.dp),
                    colorFilter = ColorFilter.tint(
                        color = ThemeColors.colors(MaterialTheme).primary.copy(
                            alpha = if (isEnabled) 1f else 0.38f
                        )
                    )
                )
                // Wraps the single label so it stays horizontally centred next to the icon.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    SemiBoldText(
                        text = stringResource(id = R.string.variate_button),
                        color = ThemeColors.colors(MaterialTheme).primary.copy(
                            alpha = if (isEnabled) 1f else 0.38f
                        ),
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}
