/*
 * Draws a 12 dp cross icon tinted with the theme's icon colour, usable as a direct call or through
 * its stored lambda.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.mirator.aiart.R

object CloseIconContent {
    /** This content as a composable lambda, the form ComposableLambdaKt.composableLambdaInstance takes. */
    @JvmField val instance: @Composable () -> Unit = { invoke() }

    @Composable
    operator fun invoke() {
        // The size is fixed at 12 dp, so a larger slot leaves space around the icon instead of
        // stretching it.
        Icon(
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = "",
            modifier = Modifier.size(12.dp),
            tint = ThemeColors.colors(MaterialTheme).icon
        )
    }
}
