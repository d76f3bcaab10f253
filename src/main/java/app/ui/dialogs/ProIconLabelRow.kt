/*
 * Draws a label in the theme's text color at 16 sp, optionally preceded by a small drawable icon
 * tinted to the same color. As an extension on RowScope it is meant to be called inside a Row, so
 * icon and label sit side by side.
 */
package app.ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.text.SemiBoldText

@Composable
fun RowScope.ProIconLabelRow(showIcon: Boolean, iconRes: Int, label: String) {
    // When showIcon is false only the label is drawn, and iconRes is never resolved.
    if (showIcon) {
        // Icon tinted with the text color, placed before the label
        val mod = Modifier
            .padding(end = 11.dp, top = 0.dp, bottom = 0.dp)
            .width(16.dp)
            .height(14.dp)
        // The text color is read fresh from the current MaterialTheme, so the icon follows theme
        // changes together with the label.
        val color = ThemeColors.colors(MaterialTheme).text
        // The SrcIn tint keeps the icon's shape (its alpha) but replaces its colors with the text
        // color. The icon is a fixed 16 by 14 dp with an 11 dp gap before the label.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "Pro Icon",
            modifier = mod,
            colorFilter = ColorFilter.tint(color, androidx.compose.ui.graphics.BlendMode.SrcIn)
        )
    }

    val title = label

    SemiBoldText(
        text = title,
        color = ThemeColors.colors(MaterialTheme).text,
        fontSize = 16.sp
    )
}
