/*
 * Fills a card column with a centred pair: a tinted Pro icon followed by a semibold label, both
 * coloured with the light palette's card content colour. The lambda takes ColumnScope as receiver
 * and lays everything out inside one box that fills the available size.
 */
package app.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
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
import app.theme.AppLightColorPalette
import com.mirator.aiart.R

internal val ProCardContentLambda: @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The 10dp end padding belongs to the centred row, so its visible content sits 5dp left of
        // the box's centre.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = 10.dp)
        ) {
            // Padding is applied before size, so the image takes 35dp of width: 24dp drawn plus an
            // 11dp gap before the label. Its content description is looked up by a numeric
            // resource id.
            Image(
                painterResource(id = R.drawable.pro_icon), contentDescription = stringResource(
                    2132018614
                ),
                modifier = Modifier
                    .padding(end = 11.dp)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(color = MaterialTheme.AppLightColorPalette.cardContent)
            )
            SemiBoldText(
                text = stringResource(R.string.pro_card_text),
                color = MaterialTheme.AppLightColorPalette.cardContent,
                fontSize = 18.sp
            )
        }
    }
}
