/*
 * Draws a full-size card body filled with a left-to-right gradient from AppColors.gradientStart to
 * AppColors.gradientEnd, with the head_text_2 string in bold capitals and an upward arrow centred
 * on it. The one composable is an extension operator on ColumnScope, so it is called from inside a
 * Column with the object in scope.
 */
package app.ui.buttons

import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mirator.aiart.R

import app.text.BoldText
import app.theme.AppColors
import app.theme.colors

object ArrowUpCardContent {

    @Composable
    operator fun ColumnScope.invoke() {
        // colors names MaterialTheme itself, so colors.colors reads the colors value imported from
        // app.theme; the text and the icon both use its primaryText.
        val colors = MaterialTheme
        Box(Modifier
            .fillMaxSize()
            .background(
                Brush.horizontalGradient(
                    listOf(
                        AppColors.gradientStart,
                        AppColors.gradientEnd
                    )
                )
            )) {
            Row(modifier = Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // uppercase() uses invariant locale rules, so the capitals do not change with
                    // the device language.
                    BoldText(text = stringResource(R.string.head_text_2).uppercase(), color = colors.colors.primaryText, fontSize = 17.sp)
                }
                // Padding comes before size, so the icon is 14 by 14 dp with a 14 dp gap after the
                // text, taking 28 dp of the row's width.
                Image(painter = painterResource(R.drawable.arrow_upward), contentDescription = stringResource(R.string.ext_desc), modifier = Modifier
                    .padding(start = 14.dp)
                    .size(14.dp), colorFilter = ColorFilter.tint(colors.colors.primaryText))

            }
        }
    }
}
