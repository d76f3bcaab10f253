package app.ads.gma

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Static modifier helpers of the program gathered in one class; each member serves its own
 * callers.
 */
object ComposeHelpers {
    /** Clips [modifier] to corners of [radius] dp. */
    @JvmStatic
    fun rounded(radius: Float, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius.dp))
}
