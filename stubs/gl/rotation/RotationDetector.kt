// Stand-in for the GL photo-editing library's two-finger rotation detector, which is not in the tree:
// the state the project's GLView keeps while it follows a rotation (the view does the following).
package rotation

import android.graphics.PointF
import kotlin.math.atan2

class RotationDetector(@JvmField val listener: Any?) {
    @JvmField var firstPoint = PointF()
    @JvmField var state = 0
    @JvmField var startAngle = 0f
    @JvmField var deltaAngle = 0f
    @JvmField var lastAngle = 0f

    companion object {
        /** Angle in degrees of the line from first to second. */
        @JvmStatic
        fun angleBetween(first: PointF, second: PointF): Float =
            Math.toDegrees(atan2((second.y - first.y).toDouble(), (second.x - first.x).toDouble())).toFloat()
    }
}
