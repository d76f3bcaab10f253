/*
 * Draws the inside of a rewarded action button as a composable that takes a ColumnScope. It stacks
 * the given label above a caption read from a string resource, with an icon to their left.
 * Everything is centred in a box that fills the button. The icon and both texts use the theme's
 * buttonContent colour.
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
import app.text.SemiBoldText
import app.theme.appColors
import com.mirator.aiart.R

class RewardedActionButtonContent(private val label: String) : @Composable (ColumnScope) -> Unit {

    /**
     * The ColumnScope argument is not used. The content lays itself out inside its own full-size
     * Box.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Filling the whole button is what lets the Row's Center alignment refer to the button's
        // full area.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The Row in the center
            Row(
                modifier = Modifier.align(Alignment.Center).padding(end = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 11dp end padding comes before size, so the 24dp icon keeps its size and the
                // gap to the text sits outside it. The watch_ad string serves as both the
                // accessibility description and the caption below.
                Image(
                    painter = painterResource(id = R.drawable.watch_ad_icon),
                    contentDescription = stringResource(R.string.watch_ad),
                    modifier = Modifier
                        .padding(end = 11.dp)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.appColors().buttonContent)
                )

                // Column with centered text
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The main label is 18sp, so it is larger than the 12sp caption beneath it.
                    SemiBoldText(
                        text = label,
                        color = MaterialTheme.appColors().buttonContent,
                        fontSize = 18.sp
                    )
                    // The caption uses the same resource as the icon's contentDescription, so both
                    // always show the same text.
                    SemiBoldText(
                        text = stringResource(R.string.watch_ad),
                        color = MaterialTheme.appColors().buttonContent,
                        fontSize = 12.sp
                    )
                }

            }
        }
    }
}
