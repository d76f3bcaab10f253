package app.speech.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.appColors
import com.mirator.aiart.R

/**
 * Renders the lock icon as Card content, with its alpha driven by [iconAlpha]
 * and tinted with the secondary icon color.
 */
@Composable
internal fun ColumnScope.LockIconAlphaCardContent(iconAlpha: State<Float>) {
    // iconAlpha arrives as a State rather than a Float, so only the graphicsLayer block reads it.
    // The alpha fades the whole layer, including the secondary tint, unlike LockIconCardContent's
    // primary tint.
    Image(
        painter = painterResource(R.drawable.lock),
        contentDescription = null,
        modifier =
            Modifier
                .padding(12.dp)
                .fillMaxSize()
                // read alpha lazily in the draw phase so the
                // composable does not recompose on every frame
                .graphicsLayer { alpha = iconAlpha.value },
        colorFilter = ColorFilter.tint(MaterialTheme.appColors().secondaryIcon),
    )
}
