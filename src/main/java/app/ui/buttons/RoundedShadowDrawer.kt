/*
 * Draws a soft drop shadow for a rounded rectangle that fills the whole draw area, using the
 * platform paint's shadow layer. The rectangle itself is filled with a fully transparent version
 * of the color, so only the blurred shadow is visible. All Dp sizes are converted to pixels with
 * the draw scope's density each time it draws.
 */
package app.ui.buttons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp

/**
 * Helper class to draw shadows on Canvas.
 */
class RoundedShadowDrawer(
    private val color: Color,
    private val alpha: Float,
    private val radius: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val cornerRadius: Dp,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The alpha argument replaces the color's own alpha, so black with alpha 0.3 casts a
        // shadow at 30% opacity.
        val shadow = color.copy(alpha = alpha).toArgb()
        val transparent = color.copy(alpha = 0.0f).toArgb()

        val paint = Paint()
        scope.drawIntoCanvas { canvas ->
            paint.asFrameworkPaint().apply {
                this.color = transparent
                setShadowLayer(
                    scope.run { radius.toPx() }, // blur radius
                    scope.run { offsetX.toPx() }, // dx
                    scope.run { offsetY.toPx() }, // dy
                    shadow, // color
                )
            }
            // The bounds run from the origin to the scope size, so the shadow follows the
            // component's full extent.
            canvas.drawRoundRect(
                left = 0f,
                top = 0f,
                right = scope.size.width,
                bottom = scope.size.height,
                radiusX = scope.run { cornerRadius.toPx() },
                radiusY = scope.run { cornerRadius.toPx() },
                paint = paint,
            )
        }
    }
}
