// Stand-in for uCrop's RectUtils (com.yalantis:ucrop, not served on Maven Central), as
// app/actions/CropStateCallback (kind 12) calls it.
package com.yalantis.ucrop.util

import android.graphics.RectF

object RectUtils {
    /** The bounding rectangle of the corner points (x0, y0, x1, y1, ...). */
    fun trapToRect(array: FloatArray): RectF {
        val rect = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        for (i in 1 until array.size step 2) {
            rect.union(array[i - 1], array[i])
        }
        rect.sort()
        return rect
    }
}
