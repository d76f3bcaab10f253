/*
 * Shows an OpenGL-rendered photo in a GLSurfaceView that draws only when asked. Each touch passes
 * through three stages in turn: the tap and pinch detectors, a two-finger rotation tracker that
 * sends angle deltas to the GestureController, and a brush that paints strokes onto a mask bitmap.
 * onSizeChanged works out the fitted draw rectangle, offsets and stroke width that onTouchEvent
 * later uses to map touches into bitmap pixels, so touches map correctly only after a brush has
 * been laid out. All four detectors share one GestureHandler built on this view, and
 * setBlockRender can hold back redraws.
 */
package ai.prinolix.photoeditor.dravevel.view

import android.animation.AnimatorSet
import android.content.Context
import android.content.res.Resources
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel
import brush.BrushListener
import brush.BrushListenerBase
import app.gl.render.GLRenderer
import trace.DotTraceListener
import java.util.Timer
import gesture.FingerListener
import gesture.GestureController
import gesture.GestureListener
import gesture.TouchEventListener
import input.GestureHandler
import rotation.RotationDetector
import finger.FingerDetector
import reflect.signatures.LoadingOverlay
import kotlin.math.abs

class GLView(context: Context?, attributeSet: AttributeSet?) : GLSurfaceView(context, attributeSet) {
    val renderer: GLRenderer
    /**
     * Must be a BrushListener at runtime, since onSizeChanged and onTouchEvent both cast it.
     */
    var brushListener: BrushListenerBase? = null
        // A brush attached after layout is fitted to the current size at once
        set(value) { field = value; onSizeChanged(width, height, width, height) }
    val timeoutMs = 1000

    val gestureDetector: GestureDetector
    val scaleGestureDetector: ScaleGestureDetector
    /**
     * onTouchEvent reads and writes this tracker's state, angles and first point itself.
     */
    val pointerTracker: RotationDetector
    /**
     * Only its listener is used, to reach the view when a second finger lands or the last finger
     * lifts.
     */
    val fingerHandler: FingerDetector

    /**
     * While true, requestRender only logs instead of queueing a frame.
     */
    private var blockRender = false
    /**
     * When set, it must be a GestureController, and it receives each rotation delta.
     */
    var gestureListener: GestureListener? = null

    fun getFingerListener(): FingerListener? = null
    fun getDotTraceListener(): DotTraceListener? = null
    fun getTouchEventListener(): TouchEventListener? = null

    var animatorSet: AnimatorSet? = null

    /**
     * The EGL version and config must be set before setRenderer, and the render mode after it, as
     * GLSurfaceView requires.
     */
    init {
        renderer = GLRenderer(this.context)
        val gestureHandler = GestureHandler(this)
        gestureDetector = GestureDetector(this.context, gestureHandler)
        scaleGestureDetector = ScaleGestureDetector(this.context, gestureHandler)
        pointerTracker = RotationDetector(gestureHandler)
        fingerHandler = FingerDetector(gestureHandler)

        Timer()
        System.currentTimeMillis()


        // Asks to keep the EGL context while paused, where the device allows, so GL resources need
        // not be rebuilt on resume.
        setPreserveEGLContextOnPause(true)
        setEGLContextClientVersion(2)
        // 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        setRenderer(renderer)
        // Frames are drawn only through requestRender, so the blockRender check applies to every
        // redraw requested here.
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        val listener = brushListener
        if (listener != null) {
            val brush = listener as BrushListener
            val imageSize = brush.imageSize
            val aspectRatio = imageSize.aspectRatio()
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            val bitmap = brush.bitmap
            val bitmapSide: Float
            val drawnSide: Int
            // Fit the image inside the view, centring it along the shorter side
            if (aspectRatio > viewWidth / viewHeight) {
                // Image relatively wider than the view: it spans the full width and is centred
                // vertically; e.g. a 3000x2000 image in a 1080x1920 view draws at 1080x720 with
                // offsetY 600.
                brush.drawWidth = width
                brush.drawHeight = (imageSize.height.toFloat() / imageSize.width * viewWidth).toInt()
                brush.offsetX = 0
                brush.offsetY = ((height - brush.drawHeight) / 2.0f).toInt()
                bitmapSide = bitmap.width.toFloat()
                drawnSide = brush.drawWidth
            } else {
                // Image relatively taller: it spans the full height and is centred horizontally;
                // e.g. a 1000x2000 image in a 1080x1920 view draws at 960x1920 with offsetX 60.
                brush.drawHeight = height
                brush.drawWidth = (imageSize.aspectRatio() * brush.drawHeight).toInt()
                brush.offsetX = ((width - brush.drawWidth) / 2.0f).toInt()
                brush.offsetY = 0
                bitmapSide = bitmap.height.toFloat()
                drawnSide = brush.drawHeight
            }
            // Brush size is given in view pixels; convert it to bitmap pixels
            brush.strokeWidth = brush.brushSize * (bitmapSide / drawnSide)
            // Both paints get the same width, so brushMode changes only which paint is used; e.g.
            // brushSize 20 with a 3000-pixel bitmap side drawn over 1080 view pixels gives about
            // 55.6.
            brush.primaryPaint.strokeWidth = brush.strokeWidth
            brush.secondaryPaint.strokeWidth = brush.strokeWidth
            // The share of the view the image covers, 1.0 and 0.375 in the wide example above; the
            // touch mapping scales the pan translation by these.
            brush.widthRatio = brush.drawWidth / viewWidth
            brush.heightRatio = brush.drawHeight / viewHeight
        }
    }


    /**
     * Each event goes to the detectors, then to the rotation, brush and finger stages, and true is
     * always returned so the rest of the gesture keeps arriving here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        scaleGestureDetector.onTouchEvent(event)

        // Two-finger rotation: state 1 waits for the angle to change, state 2 is rotating
        val tracker = pointerTracker
        // The labelled run lets a failure reading the second pointer print its exception and skip
        // only the rotation stage; the brush and finger stages still run.
        run rotation@{
            when (event.actionMasked) {
                // The first finger's position is kept as the pivot for the angle taken when a
                // second finger lands.
                MotionEvent.ACTION_DOWN -> tracker.firstPoint = LoadingOverlay.firstPoint(event)
                MotionEvent.ACTION_UP -> tracker.state = 0
                MotionEvent.ACTION_MOVE -> {
                    if (tracker.state == 1) {
                        tracker.firstPoint = LoadingOverlay.firstPoint(event)
                        val secondPoint = try {
                            LoadingOverlay.secondPoint(event)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@rotation
                        }
                        val angle = RotationDetector.angleBetween(tracker.firstPoint, secondPoint)
                        // Rotation starts only after the angle moves more than 1.0 from the start;
                        // e.g. start 10 and now 11.5 send a first delta of 1.5. The same event
                        // then also passes the state 2 block, which sends a delta of 0.
                        if (abs(angle - tracker.startAngle) > 1.0f) {
                            val handler = tracker.listener as GestureHandler
                            tracker.state = 2
                            tracker.deltaAngle = angle - tracker.startAngle
                            tracker.lastAngle = angle
                            val glView = handler.view
                            val gestureListener = glView.gestureListener
                            if (gestureListener != null) {
                                (gestureListener as GestureController).rotate(tracker.deltaAngle)
                            }
                            glView.requestRender()
                        }
                    }
                    if (tracker.state == 2) {
                        tracker.firstPoint = LoadingOverlay.firstPoint(event)
                        val secondPoint = try {
                            LoadingOverlay.secondPoint(event)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@rotation
                        }
                        val angle = RotationDetector.angleBetween(tracker.firstPoint, secondPoint)
                        // Later moves send only the change since the previous event; e.g.
                        // lastAngle 11.5 and now 13 give 1.5.
                        tracker.deltaAngle = angle - tracker.lastAngle
                        tracker.lastAngle = angle
                        val glView = (tracker.listener as GestureHandler).view
                        val gestureListener = glView.gestureListener
                        if (gestureListener != null) {
                            (gestureListener as GestureController).rotate(tracker.deltaAngle)
                        }
                        glView.requestRender()
                    }
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    val secondPoint = try {
                        LoadingOverlay.secondPoint(event)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@rotation
                    }
                    // startAngle is measured from the stored first finger to the new pointer.
                    tracker.startAngle = RotationDetector.angleBetween(tracker.firstPoint, secondPoint)
                    tracker.state = 1
                }
                // Lifting any finger ends rotation.
                MotionEvent.ACTION_POINTER_UP -> tracker.state = 0
            }
        }

        // Brush drawing onto the mask bitmap
        val listener = brushListener
        run brush@{
            if (listener != null) {
                val brush = listener as BrushListener
                // Events are ignored while the brush is disabled or while isMultiTouch is set by a
                // second finger.
                if (!brush.isDisabled && !brush.isMultiTouch) {
                    val maskListener = brush.maskListener
                    val bitmap = brush.bitmap
                    // A stroke starts only once the touch has moved more than 3 dp from downPoint
                    // on either axis, using the system display density; e.g. at density 2.75 that
                    // is 8.25 pixels. Until then the event returns without drawing.
                    if (!brush.isDrawing) {
                        val dx = abs(brush.downPoint.x - event.x)
                        val dy = abs(brush.downPoint.y - event.y)
                        val touchSlop = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 3f,
                            Resources.getSystem().displayMetrics
                        )
                        if (dx > touchSlop || dy > touchSlop) {
                            brush.isDrawing = true
                        }
                        if (!brush.isDrawing) {
                            return@brush
                        }
                    }
                    // Map the touch point from view coordinates to bitmap coordinates
                    val point = LoadingOverlay.firstPoint(event)
                    // Removing the letterbox offset makes the point relative to the drawn image.
                    point.x -= brush.offsetX.toFloat()
                    point.y -= brush.offsetY.toFloat()
                    val gestureController = brush.gestureListener as GestureController
                    // The pan is subtracted on x and added on y, each scaled through mapRange by
                    // twice the draw ratio and the zoomed draw size.
                    point.x -= LoadingOverlay.mapRange(
                        gestureController.translationX,
                        brush.widthRatio * 2.0f,
                        0.0f,
                        brush.drawWidth * gestureController.scale
                    )
                    point.y += LoadingOverlay.mapRange(
                        gestureController.translationY,
                        brush.heightRatio * 2.0f,
                        0.0f,
                        brush.drawHeight * gestureController.scale
                    )
                    // At zoom scale s only the centre 1/s of the bitmap is visible, so the drawn
                    // size maps onto that window; e.g. s 2 and a 3000-pixel width give bounds 750
                    // and 2250.
                    point.x = LoadingOverlay.mapRange(
                        point.x,
                        brush.drawWidth.toFloat(),
                        (1.0f - 1.0f / gestureController.scale) / 2.0f * bitmap.width + 0.0f,
                        bitmap.width - (1.0f - 1.0f / gestureController.scale) / 2.0f * bitmap.width
                    )
                    point.y = LoadingOverlay.mapRange(
                        point.y,
                        brush.drawHeight.toFloat(),
                        (1.0f - 1.0f / gestureController.scale) / 2.0f * bitmap.height + 0.0f,
                        bitmap.height - (1.0f - 1.0f / gestureController.scale) / 2.0f * bitmap.height
                    )
                    // The first point of a stroke only seeds lastPoint. Each later event draws a
                    // segment from it, with primaryPaint when brushMode is 1 and secondaryPaint
                    // otherwise, and then reports the bitmap change.
                    val lastPoint = brush.lastPoint
                    if (lastPoint != null) {
                        brush.canvas.drawLine(
                            lastPoint.x, lastPoint.y, point.x, point.y,
                            if (brush.brushMode == 1) brush.primaryPaint else brush.secondaryPaint
                        )
                        brush.currentPoint.set(point.x, point.y)
                        brush.onBitmapChanged(bitmap)
                    }
                    brush.lastPoint = point
                    // Lifting the finger ends the stroke and passes the bitmap to the mask view
                    // model, which must be a PLMaskingViewModel.
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        brush.isDrawing = false
                        if (maskListener != null) {
                            (maskListener as PLMaskingViewModel).onMaskChanged(bitmap)
                        }
                    }
                }
            }
        }

        // A second finger ends the current stroke
        val fingerDetector = fingerHandler
        val actionMasked = event.actionMasked
        val fingerListener = fingerDetector.listener
        if (actionMasked != MotionEvent.ACTION_UP) {
            // A second finger commits any stroke in progress to the mask view model, then sets
            // isMultiTouch and clears isDrawing, so the brush stage skips later events while
            // isMultiTouch stays set.
            if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                val glView = (fingerListener as GestureHandler).view
                val currentBrushListener = glView.brushListener
                if (currentBrushListener != null) {
                    val brush = currentBrushListener as BrushListener
                    if (!brush.isDisabled && brush.isDrawing) {
                        val maskListener = brush.maskListener
                        if (maskListener != null) {
                            (maskListener as PLMaskingViewModel).onMaskChanged(brush.bitmap)
                        }
                    }
                    brush.isMultiTouch = true
                    brush.isDrawing = false
                }
                glView.requestRender()
            }
        } else {
            // Lifting the last finger only requests a redraw.
            val glView = (fingerListener as GestureHandler).view
            glView.requestRender()
        }
        return true
    }

    fun setFingerListener(listener: FingerListener?) {}
    fun setDotTraceListener(listener: DotTraceListener?) {}
    fun setTouchEventListener(listener: TouchEventListener?) {}

    /**
     * While blockRender is set, the request is dropped rather than deferred.
     */
    override fun requestRender() {
        if (!blockRender) {
            super.requestRender()
        } else Log.d("GLViewTAG", "requestRender: ")
    }

    /**
     * Releasing the block requests a frame at once, so changes made while blocked appear; blocking
     * requests none.
     */
    fun setBlockRender(value: Boolean) {
        blockRender = value
        if (!value) requestRender()
    }

    fun setSurfaceGesture(flag: Boolean) {}
}
