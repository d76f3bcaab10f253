/*
 * Supplies the content of a Pro button as a composable lambda with a RowScope receiver. It lays
 * out a small tinted icon, a fixed 9dp gap and then a semibold label, all coloured with the light
 * palette's button content colour.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText
import app.theme.AppLightColorPalette
import com.mirator.aiart.R

/**
 * The icon is 16dp wide and 14dp tall, so with the 9dp spacer the label starts 25dp from the row's
 * start.
 */
val ProButtonRowContentLambda: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Icon(
        painter = androidx.compose.ui.res.painterResource(id = R.drawable.pro_icon),
        contentDescription = "",
        modifier = Modifier
            .width(16.dp)
            .height(14.dp),
        tint = MaterialTheme.AppLightColorPalette.buttonContent
    )

    Spacer(modifier = Modifier.width(9.dp))

    SemiBoldText(
        color = MaterialTheme.AppLightColorPalette.buttonContent,
        text = androidx.compose.ui.res.stringResource(R.string.pro_button),
        fontSize = 16.sp
    )
}
