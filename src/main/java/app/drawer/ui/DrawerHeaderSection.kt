/*
 * Draws the drawer's header, with the app icon beside the app name in a single row of fixed
 * height. The caller's modifier is applied only to the outer box. Placement and any extra styling
 * therefore come from the caller, while the inner row keeps its own padding and 4 dp spacing
 * between icon and text.
 */
package app.drawer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText
import app.theme.ThemeColors
import com.mirator.aiart.R

@Composable
fun DrawerHeaderSection(modifier: Modifier) {
    // The 64 dp height fits the 48 dp icon plus the row's 8 dp vertical padding above and below
    // (48 + 8 + 8 = 64).
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.imagine_icon_t),
                modifier = Modifier.size(48.dp),
                contentDescription = "imagine_logo",
            )
            // The title is the app_name string resource, coloured with the primaryText colour that
            // ThemeColors gives for the current MaterialTheme.
            SemiBoldText(
                text = stringResource(R.string.app_name),
                color = ThemeColors.colors(MaterialTheme).primaryText,
                fontSize = 24.sp,
            )
        }
    }
}
