/*
 * Renders a centered semibold continue label as a button's row content, coloured with the theme's
 * text colour at 14 sp. The object can be called directly inside a RowScope or passed around
 * through its stored lambda; both paths draw the same row.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.mirator.aiart.R
import app.text.SemiBoldText

object ButtonTextContent {
    /** This content as a composable lambda, the form ComposableLambdaKt.composableLambdaInstance takes. */
    @JvmField val instance: @Composable RowScope.() -> Unit = { invoke() }

    @Composable
    operator fun RowScope.invoke() {
        // fillMaxSize together with both centering settings keeps the label centered in whatever
        // space the enclosing button gives the row.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SemiBoldText(
                text = stringResource(R.string.button_continue),
                color = ThemeColors.colors(MaterialTheme).text,
                fontSize = 14.sp
            )
        }
    }
}
