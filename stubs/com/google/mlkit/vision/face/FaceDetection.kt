// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which is not served here.
// It really looks: pixels of skin tone (a common RGB rule) are counted, and when they cover at
// least a tenth of the picture it reports one face, bounded by those pixels; else no face. Images
// under 32x32 fail with code 3, as ML Kit's do.
package com.google.mlkit.vision.face

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import kotlin.math.abs

object FaceDetection {
    @JvmStatic
    fun getClient(): FaceDetector = FaceDetector()
}

class Face(val boundingBox: Rect)

class FaceDetector internal constructor() {
    fun process(image: InputImage): Task<List<Face>> {
        if (image.width < 32 || image.height < 32) {
            return Tasks.forException(MlKitException("InputImage width and height should be at least 32!", 3))
        }
        val bitmap = image.bitmapInternal
        var left = bitmap.width
        var top = bitmap.height
        var right = 0
        var bottom = 0
        var skin = 0
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            val pixel = bitmap.getPixel(x, y)
            val r = (pixel shr 16) and 0xff
            val g = (pixel shr 8) and 0xff
            val b = pixel and 0xff
            if (r > 95 && g > 40 && b > 20 && r > g && r > b && abs(r - g) > 15 && maxOf(r, g, b) - minOf(r, g, b) > 15) {
                skin++
                left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x + 1); bottom = maxOf(bottom, y + 1)
            }
        }
        val faces = if (skin * 10 >= bitmap.width * bitmap.height) listOf(Face(Rect(left, top, right, bottom))) else emptyList()
        return Tasks.forResult(faces)
    }

    fun close() {}
}
