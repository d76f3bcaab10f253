/*
 * Draws the centred content of an add-photo button: a 14 dp tinted add icon, then 11 dp of
 * padding, then semi-bold 16 sp text from add_new_photo.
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

object ButtonContentLambda{
    @Composable
    operator fun ColumnScope.invoke() {
        // fillMaxSize with a centred Row keeps the icon and text in the middle of whatever space
        // the button gives.
        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon and text both take their colour from
                // ThemeColors.appColors(MaterialTheme).color, so they always match.
                Image(
                    painter = painterResource(id = R.drawable.ic_add),
                    contentDescription = stringResource(R.string.this_option_is_not_yet_added),
                    modifier = Modifier
                        .padding(end = 11.dp)
                        .size(14.dp),
                    colorFilter = ColorFilter.tint(
                        color = ThemeColors.appColors(MaterialTheme).color
                    )
                )
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SemiBoldText(fontSize = 16.sp,
                        color = ThemeColors.appColors(MaterialTheme).color,
                        text = stringResource(R.string.add_new_photo))
                }
            }
        }
    }
}
