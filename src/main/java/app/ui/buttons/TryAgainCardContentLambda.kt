/*
 * Fills a card column with a centred try-again icon and label, both tinted with the light
 * palette's card content colour. It uses the same full-size box and centred row as the Pro card,
 * with a smaller icon and smaller text.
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
import app.theme.AppLightColorPalette
import com.mirator.aiart.R

internal val TryAgainCardContentLambda: @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The 10dp end padding shifts the centred content 5dp left of the box's centre.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = 10.dp)
        ) {
            // Padding comes before size, so the icon occupies 29dp of width: 18dp drawn plus 11dp
            // before the label.
            Image(
                painterResource(id = R.drawable.try_again_icon), contentDescription = stringResource(
                    2132018614
                ),
                modifier = Modifier
                    .padding(end = 11.dp)
                    .size(18.dp),
                colorFilter = ColorFilter.tint(color = MaterialTheme.AppLightColorPalette.cardContent)
            )
            // The column centres its children horizontally. Since it holds only this label, it
            // wraps to the label's width.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                SemiBoldText(
                    text = stringResource(R.string.try_again_text),
                    color = MaterialTheme.AppLightColorPalette.cardContent,
                    fontSize = 16.sp
                )
            }
        }
    }
}
