// Stand-ins for the GL photo-editing library's brush types (brush.*), which are not in the tree: the
// brush state that the project's GLView paints with onto the mask bitmap (the view computes each
// stroke from the touches and draws it on canvas), and the paint configs of draw and erase.
package brush

import ads.geometry.Dimensions
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import gesture.GestureListener
import mask.MaskEraseListener
import resource.ImageResource
import resource.ResourceBrush

/** Colour and blend mode of a brush stroke. */
class BrushConfig(val color: Int, val mode: PorterDuff.Mode) {
    fun toPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@BrushConfig.color
        xfermode = PorterDuffXfermode(mode)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
}

/** Told of each new picture of the layer the brush paints on. */
fun interface LayerUpdateListener {
    fun onLayerUpdate(resource: ResourceBrush)
}

interface BrushListenerBase

/**
 * Brush over [bitmap] (the layer's picture, painted in place): primary paint draws, secondary erases.
 * Sizes and offsets are set by the view when it is measured.
 */
class BrushListener(
    @JvmField val bitmap: Bitmap,
    @JvmField val imageSize: Dimensions,
    @JvmField val gestureListener: GestureListener?,
    @JvmField val maskListener: MaskEraseListener?,
    primaryConfig: BrushConfig,
    secondaryConfig: BrushConfig,
    @JvmField val onLayerUpdate: LayerUpdateListener
) : BrushListenerBase {
    @JvmField val canvas = Canvas(bitmap)
    @JvmField val primaryPaint: Paint = primaryConfig.toPaint()
    @JvmField val secondaryPaint: Paint = secondaryConfig.toPaint()
    @JvmField var brushMode = 1
    @JvmField var panMode = false
    @JvmField var opacity = 1f
    /** Stroke width in view pixels (the masking screen's starting size is 50). */
    @JvmField var brushSize = 50f
    @JvmField var strokeWidth = brushSize
    @JvmField var drawWidth = 0
    @JvmField var drawHeight = 0
    @JvmField var offsetX = 0
    @JvmField var offsetY = 0
    @JvmField var widthRatio = 1f
    @JvmField var heightRatio = 1f
    @JvmField var isDisabled = false
    @JvmField var isMultiTouch = false
    @JvmField var isDrawing = false
    @JvmField val downPoint = PointF()
    @JvmField val currentPoint = PointF()
    @JvmField var lastPoint: PointF? = null

    /** The painted bitmap becomes the layer's picture. */
    fun onBitmapChanged(bitmap: Bitmap) {
        onLayerUpdate.onLayerUpdate(ImageResource(bitmap))
    }
}
