package input

import ai.prinolix.photoeditor.dravevel.view.GLView
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * The GLView's listener for its gesture, scale, rotation and finger detectors; the detectors and the
 * view's touch handling reach the view through it.
 */
class GestureHandler(val view: GLView) : GestureDetector.SimpleOnGestureListener(),
    ScaleGestureDetector.OnScaleGestureListener {
    override fun onScale(detector: ScaleGestureDetector): Boolean = true
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true
    override fun onScaleEnd(detector: ScaleGestureDetector) {}
}
