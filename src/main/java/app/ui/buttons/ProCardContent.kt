/*
 * Draws a full-size card body with a forward arrow pinned near its right edge and, centred over
 * the card, a Pro icon followed by the pro_card_head text in semibold. Both images and the text
 * are tinted with secondaryText, read through the colors value imported from app.theme on
 * MaterialTheme. The composable is a ColumnScope extension operator, called from inside a Column.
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

import com.mirator.aiart.R

import app.text.SemiBoldText
import app.theme.colors

object ProCardContent {

    @Composable
    operator fun ColumnScope.invoke() {
        val colors = MaterialTheme
        Box(
            Modifier.fillMaxSize()
        ) {
            // A null contentDescription makes accessibility services treat the arrow as
            // decoration; the 17 dp end padding keeps it off the card's right edge.
            Image(
                painter = painterResource(R.drawable.arrow_forward),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 17.dp),
                colorFilter = ColorFilter.tint(colors.colors.secondaryText)
            )
            // The 10 dp end padding counts in the centred width, so the icon and text sit 5 dp
            // left of the true centre. Because the row is drawn after the arrow, it lies above the
            // arrow where they overlap.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(end = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With padding before size, the icon is 24 by 24 dp and leaves an 11 dp gap before
                // the text.
                Image(
                    painter = painterResource(R.drawable.pro_icon),
                    contentDescription = stringResource(R.string.ext_desc),
                    modifier = Modifier
                        .padding(end = 11.dp)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(colors.colors.secondaryText)
                )
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    SemiBoldText(
                        text = stringResource(R.string.pro_card_head),
                        color = colors.colors.secondaryText,
                        fontSize = 18.sp
                    )
                }

            }
        }
    }
}
