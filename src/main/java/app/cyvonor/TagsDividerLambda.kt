/*
 * Draws a full-width, 1 dp horizontal line in the theme's outline color. Being an object, it holds
 * no state.
 */
package app.cyvonor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.themeColors

object TagsDividerLambda {
    @Composable
    operator fun invoke() {
        Divider(
            Modifier.fillMaxWidth(),
            1.dp,
            MaterialTheme.themeColors.outline,
        )
    }
}
