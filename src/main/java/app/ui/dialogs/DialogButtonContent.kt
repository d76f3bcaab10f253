/*
 * Draws a dialog button label: the label string as 16sp semi-bold text, colored with the theme
 * palette's button text color looked up from MaterialTheme.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.text.SemiBoldText

/**
 * Label shown inside a dialog button.
 */
class DialogButtonContent(
    val label: String,
    val styleFlags: Int
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        val colors = ThemeColors.palette(MaterialTheme)
        SemiBoldText(
            text = label, color = colors.buttonText, fontSize = 16.sp
        )
    }
}
