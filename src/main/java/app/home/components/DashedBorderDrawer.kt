/*
 * Draws a dashed outline with rounded corners around whatever area the given DrawScope covers,
 * using the stroke width, corner radius and color fixed at construction. Because the class is
 * itself a (DrawScope) -> Unit, an instance can be passed wherever a draw lambda is expected.
 */
package app.home.components

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DashedBorderDrawer(
    private val strokeWidth: Dp,
    private val cornerRadius: Dp,
    private val color: Color,
): (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val canvas:Canvas = this.drawContext.canvas
            // A new Paint is built on every invoke, so the stroke always reflects the current
            // density when Dp values are converted to pixels.
            val paint:Paint=Paint().apply {
                this.strokeWidth = this@DashedBorderDrawer.strokeWidth.toPx()
                this.color = this@DashedBorderDrawer.color
                this.style = PaintingStyle.Stroke
                // Dashes and gaps are each 9 pixels long and start at phase 0, whatever the stroke
                // width or density.
                this.pathEffect = PathEffect.dashPathEffect(floatArrayOf(9f,9f),0f)
            }
            // A stroke is centred on its path, so the rectangle is inset by half the stroke width
            // on every side. For example, a 2dp stroke at density 2 is 4px wide and the rectangle
            // runs from 2 to width minus 2, which keeps the outer edge of the dashes on the
            // bounds.
            canvas.drawRoundRect(
                left = strokeWidth.toPx() / 2,
                top = strokeWidth.toPx() / 2,
                right = size.width - strokeWidth.toPx() / 2,
                bottom = size.height - strokeWidth.toPx() / 2,
                radiusX = cornerRadius.toPx(),
                radiusY = cornerRadius.toPx(),
                paint = paint
            )
        }
    }
}
