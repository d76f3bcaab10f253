package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The full-screen image: two fingers zoom it (1x to 5x), one finger pans it while zoomed. The
 * listener hears of every zoom or pan.
 */
class ZoomableImageView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    AppCompatImageView(context, attrs, defStyle) {

    /** Told of every change of the zoom or of the shown part. */
    fun interface OnTouchImageViewListener {
        fun onMove()
    }

    private var listener: OnTouchImageViewListener? = null
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    /** True while the image is shown larger than its fitted size. */
    val isZoomed: Boolean
        get() = scale > 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 5f) / scale
            scale *= factor
            scaleX = scale
            scaleY = scale
            // Back at the fitted size the image is centred again.
            if (scale == 1f) {
                translationX = 0f
                translationY = 0f
            }
            listener?.onMove()
            return true
        }
    })

    fun setOnTouchImageViewListener(listener: OnTouchImageViewListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            MotionEvent.ACTION_MOVE -> if (isZoomed && !scaleDetector.isInProgress) {
                // The event's coordinates are the view's own, which move with it: the change is
                // scaled back to the screen.
                translationX += (event.x - lastX) * scale
                translationY += (event.y - lastY) * scale
                listener?.onMove()
            }
        }
        return true
    }
}
