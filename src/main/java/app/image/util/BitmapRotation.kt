package app.image.util

import android.graphics.Bitmap
import android.graphics.Matrix

/** A copy of this bitmap turned clockwise by degrees, as the EXIF orientation asks. */
fun Bitmap.rotateBitmap(degrees: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees.toFloat())
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
