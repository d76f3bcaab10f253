/*
 * Draws a cross icon fixed at 14 by 14 dp and tinted with the theme's extended icon tint; callers
 * invoke the object directly as a composable.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.theme.ThemeColors

import com.mirator.aiart.R

internal object CloseIconContent {
    @Composable
    operator fun invoke() {
        val icon = painterResource(R.drawable.ic_cross)
        val color = ThemeColors.extendedColors(MaterialTheme).iconTint
        // The empty content description gives accessibility services no label for this icon.
        Icon(painter = icon, contentDescription = "", modifier = Modifier.width(14.dp).height(14.dp), tint = color)
    }
}
