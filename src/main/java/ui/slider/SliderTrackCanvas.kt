/*
 * Draws the slider track into a DrawScope. It draws an inactive line over the whole track, an
 * active line from the start to the fraction loadOptions, an optional brushed rounded-rectangle
 * outline, and tick points. In right-to-left layouts the end points are swapped, so the fraction
 * and the ticks are measured from the visual start.
 */
package ui.slider

import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class SliderTrackCanvas(
    val minX: Float,
    val loadOptions: Float,
    val color: Color,
    val color2: Color,
    val draw: Boolean,
    val trackHeight: Float,
    val sizes: Brush?,
    val sizeFloats: List<Float>,
    val other: Float,
    val trackWidth: Float
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height

        val isRtl = drawScope.layoutDirection == androidx.compose.ui.unit.LayoutDirection.Rtl
        val halfHeight = drawScope.center.y
        var startPoint = androidx.compose.ui.geometry.Offset(minX, halfHeight)

        val mirroredX = width - minX
        // endX never falls below minX. For example, a width of 100 with minX 60 would mirror to
        // 40, so the end is pinned to 60 and the track collapses to a point.
        val endX = if (mirroredX < minX) minX else mirroredX

        var endPoint = androidx.compose.ui.geometry.Offset(endX, halfHeight)
        // In RTL the start becomes the right end and the end becomes minX, so the interpolation
        // below runs right to left.
        if (isRtl) {
            startPoint = endPoint
            endPoint = androidx.compose.ui.geometry.Offset(minX, halfHeight)
        }

        val diff = endPoint.x - startPoint.x
        val fraction = loadOptions
        // Example: start 20, end 180 and fraction 0.25 give a thumb center of 160*0.25 + 20 = 60.
        // In RTL, with start 180 and end 20, the center is 140.
        val newX = diff * fraction + startPoint.x
        val centerPoint = androidx.compose.ui.geometry.Offset(newX, drawScope.center.y)

        drawScope.drawLine(
            color = color,
            strokeWidth = 8f,
            cap = androidx.compose.ui.graphics.StrokeCap.Round,
            start = startPoint,
            end = endPoint
        )

        // When draw is false, the active line covers the whole track and the tick drawing below is
        // skipped.
        val activeColorEnd = if (draw) centerPoint else endPoint
        drawScope.drawLine(
            color = color2,
            strokeWidth = 8f,
            cap = androidx.compose.ui.graphics.StrokeCap.Round,
            start = startPoint,
            end = activeColorEnd
        )

        if (sizes != null) {
            val brush = sizes
            // The outline is 8 px tall and centered vertically. It starts trackHeight to the left
            // of startPoint and is 8 px wider than the track span, and trackHeight also sets its
            // corner radius.
            val topLeftY = (height - 8f) / 2f
            val rectTopLeft = androidx.compose.ui.geometry.Offset(startPoint.x - trackHeight, topLeftY)
            val rectWidth = (endPoint.x - startPoint.x) + 8f
            val rectSize = androidx.compose.ui.geometry.Size(rectWidth, 8f)
            val radius = androidx.compose.ui.geometry.CornerRadius(trackHeight, trackHeight)

            drawScope.drawRoundRect(
                brush = brush,
                topLeft = rectTopLeft,
                size = rectSize,
                cornerRadius = radius,
                style = androidx.compose.ui.graphics.drawscope.Stroke(width = other)
            )
        }

        if (!draw) return

        // Ticks are grouped by whether they lie past the current fraction
        val pointsList = sizeFloats.groupBy { it > loadOptions }
        val points = pointsList.entries

        for (entry in points) {
            val offsets = entry.value.map {
                // Each tick fraction is interpolated between the start and end points, so the
                // ticks follow the RTL swap as well.
                val dimen = lerp(startPoint, endPoint, it)
                androidx.compose.ui.geometry.Offset(dimen.x, drawScope.center.y)
            }

            val key = entry.key
            val tickColor = if (key) Color(0xFFF0F0F0) else Color(0xFFF0F0F0)

            val limit = trackWidth / 2f
            // The point stroke is trackHeight capped at half of trackWidth. For example,
            // trackHeight 12 with trackWidth 16 gives 8.
            val strokeWidth = if (trackHeight > limit) limit else trackHeight

            drawScope.drawPoints(
                pointMode = androidx.compose.ui.graphics.PointMode.Points,
                points = offsets,
                color = tickColor,
                strokeWidth = strokeWidth,
                cap = androidx.compose.ui.graphics.StrokeCap.Round
            )
        }
    }
}
