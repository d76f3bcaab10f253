// Stand-in for the GL photo-editing library's touch and resource helpers (relocated as
// reflect.signatures.LoadingOverlay), which are not in the tree: the first and second pointer of a
// touch, a linear mapping of 0..inMax onto outMin..outMax, and the text of a raw resource.
package reflect.signatures

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent

object LoadingOverlay {
    @JvmStatic
    fun firstPoint(event: MotionEvent): PointF = PointF(event.getX(0), event.getY(0))

    @JvmStatic
    fun secondPoint(event: MotionEvent): PointF = PointF(event.getX(1), event.getY(1))

    @JvmStatic
    fun mapRange(value: Float, inMax: Float, outMin: Float, outMax: Float): Float =
        outMin + value / inMax * (outMax - outMin)

    @JvmStatic
    fun readRawText(resId: Int, context: Context): String =
        context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
}
