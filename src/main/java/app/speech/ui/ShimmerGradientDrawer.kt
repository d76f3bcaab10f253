/*
 * Paints a horizontal, repeating four-stop gradient over the whole draw area, with the edge color
 * at both ends. Changing offset moves start and end together, so animating it slides the bands
 * sideways while each band stays one draw-width wide.
 */
package app.speech.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ShimmerEdgeColor

class ShimmerGradientDrawer(private val offset: Float) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(brush = Brush.linearGradient(
            colors = listOf(
                ShimmerEdgeColor,
                Color(4283389695),
                Color(4282636653),
                ShimmerEdgeColor
            ),
            start = Offset(offset + 0.0f, 0.0f),
            end = Offset(drawScope.size.width + offset, 0.0f),
            tileMode = TileMode.Repeated
        ))
    }
}
