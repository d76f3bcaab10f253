/*
 * Shows a bitmap inside a resizable frame, lets the user drag the image within that frame and pull
 * the frame's edges outward past the image, and exports the framed result together with a mask.
 * onTouchEvent changes either imageMatrix, when the image is dragged, or cropRect, when a handle
 * is dragged. onDraw renders the image through an offscreen overlay clipped to cropRect.
 * constrainImage runs when the finger lifts, and it either moves the image back inside the frame
 * or refits it once the image is larger than the frame. These paths share cropRect, imageMatrix,
 * the image bounds that constrainImage caches, and the handle points that onDraw places and
 * ACTION_DOWN hit-tests. getUnCropImageAndMask reads the bounds that constrainImage cached most
 * recently.
 */
package com.valrebex.home.screens.uncrop.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.core.graphics.toColorInt

import kotlin.math.abs
import kotlin.math.roundToInt

import cropresult.ImageAndMask

import geometry.distance

import dimens.toDpToPx

import cropview.BitmapUpdateTask
import cropview.ScaleListener
import cropview.StretchCorner
import cropview.StretchSide
import cropview.TouchMode
import cropview.UnCropEventsListener

/**
 * All coordinates are view pixels. The code keeps the image bounds inside cropRect: stretches stop
 * a frame edge from crossing into the image, and constrainImage moves the image back in. The frame
 * therefore surrounds the image, and the extra area is what the exported mask marks.
 */
class UnCropView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    // bounds of the displayed image
    private var imageLeft = 0F
    /**
     * imageRight and imageBottom are imageLeft and imageTop plus the rounded scaled size. They are
     * refreshed only in constrainImage, so during a drag they still describe the image as it was
     * at touch-down.
     */
    private var imageRight = 0F
    private var imageTop = 0F
    private var imageBottom = 0F
    /**
     * Set on the first fixed-ratio stretch move to record the axis the drag follows. Both are
     * cleared on each stretch ACTION_DOWN, so the choice lasts for one gesture.
     */
    private var lockWidthRatio = false
    private var lockHeightRatio = false
    /**
     * One-shot guards. Each flag is set when its edge first hits a limit, so onBoundReached fires
     * once per contact. It is cleared when the edge leaves the limit and on every ACTION_DOWN, so
     * reaching the limit again fires again.
     */
    private var leftBoundReached = false
    private var topBoundReached = false
    private var rightBoundReached = false
    private var bottomBoundReached = false

    /**
     * Receives onScaleStateChanged from constrainImage and onBoundReached from drag and stretch
     * moves. Every call site uses a safe call, so a null listener just skips notification.
     */
    var unCropEventsListener: UnCropEventsListener? = null
    /**
     * When true, the mid-edge handles are neither drawn nor hit-tested, and a corner stretch keeps
     * the width-to-height ratio the frame had at touch-down.
     */
    var ratioFixed: Boolean = false
    /**
     * Fills the whole canvas before the overlay is composited on each draw.
     */
    var bgColor: Int = Color.TRANSPARENT

    /**
     * When true, handles, border and grid are not drawn and onTouchEvent consumes nothing. The
     * setter redraws only when the value actually changes.
     */
    var previewOnly: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * These hold 1 until onSizeChanged runs. They set the 20 px limits that stretches respect and
     * the centering offsets in constrainImage.
     */
    private var viewWidth = 1
    private var viewHeight = 1
    /**
     * A 1x1 placeholder. onSizeChanged replaces it with a bitmap the size of the view.
     */
    private var overlayBitmap = createBitmap(1, 1)
    /**
     * Starting frame in view pixels. Stretches and callers reshape it in place; it is never
     * replaced, so the references taken in getUnCropImageAndMask and onDraw stay live.
     */
    private val cropRect = RectF(50f, 50f, 250f, 250f)
    /**
     * sourceBitmap is the full-resolution image used for export, and scaledBitmap is the display
     * copy drawn by imageMatrix. The ratio of their widths converts view distances to source
     * pixels.
     */
    private var sourceBitmap = createBitmap(1, 1)
    private var scaledBitmap = createBitmap(1, 1)
    /**
     * imageMatrix places scaledBitmap in the view. savedMatrix is a snapshot taken at touch-down,
     * so each drag move applies the total movement to the snapshot instead of adding up
     * increments.
     */
    private val imageMatrix = Matrix()
    private val savedMatrix = Matrix()
    /**
     * Despite the names, ACTION_DOWN sets these to the frame's width and height at touch-down.
     * Their ratio drives fixed-aspect stretching, for example 400 and 300 give a height change of
     * 0.75 per pixel of width change.
     */
    private var scaleX = 1f
    private var scaleY = 1f
    private val handleMarginPx = 10.toDpToPx()
    /**
     * Read by setMinScaleForImage as the smallest side length, in pixels, that the image's longer
     * side should reach.
     */
    private val minCropSizePx = 96.toDpToPx()
    /**
     * Recomputed by setMinScaleForImage whenever constrainImage refits the image.
     */
    private var minScale = 0.125f
    private val cropBorderPaint = Paint().apply {
        color = "#9C4FFF".toColorInt()
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }
    /**
     * Public and transparent by default. It is drawn on the main canvas before the overlay, so it
     * sits beneath the image inside the frame.
     */
    val rectFillPaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
    }
    private val handlePaint = Paint().apply {
        color = "#9C4FFF".toColorInt()
        style = Paint.Style.FILL
        strokeWidth = 5f
    }
    private val gridPaint = Paint().apply {
        color = "#FFFFFF".toColorInt()
        // The alpha of 183 out of 255 makes the guide lines partly see-through over the image.
        alpha = 183
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    /**
     * touchDownPoint anchors both drag and stretch deltas for the whole gesture. dragOffset
     * records where inside the image the touch landed.
     */
    private val touchDownPoint = PointF(0f, 0f)
    private val dragOffset = PointF(0f, 0f)

    /**
     * Frame as it was at touch-down. Every stretch move resets cropRect to this value before
     * applying the total delta.
     */
    private val savedCropRect = RectF()

    private var touchMode = TouchMode.NONE
    /**
     * Replaced on every event. lastTouchPoint holds the previous move position and is used only to
     * decide the dominant axis for fixed-ratio stretches.
     */
    private var touchPoint = PointF(0f, 0f)
    private val lastTouchPoint = PointF(0f, 0f)
    /**
     * stretchSide records a left or right edge and stretchCorner a top or bottom edge. A corner
     * sets both, and a mid-edge handle sets one. When either is set, a stretch is active and
     * onDraw shows the grid.
     */
    private var stretchSide = StretchSide.NONE
    private var stretchCorner = StretchCorner.NONE


    /**
     * onDraw writes these when the ratio is free, and ACTION_DOWN reads them for hit-testing, so
     * the touch targets match the last frame drawn.
     */
    private val leftHandlePoint = PointF()
    private val rightHandlePoint = PointF()
    private val topHandlePoint = PointF()
    private val bottomHandlePoint = PointF()


    /**
     * Fed the ACTION_DOWN of an image touch, and afterwards only move events that arrive in ZOOM
     * mode.
     */
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener(this))

    /**
     * Reads the matrix into the cached bounds and reports whether the image differs from the frame
     * size. If the image is larger than the frame on either axis, it rebuilds scaledBitmap to fit
     * the frame and centers it. Otherwise it shifts the image back inside the frame. Both branches
     * call themselves again after changing the matrix, so the cached values end up matching the
     * final matrix.
     */
    private fun constrainImage() {
        imageMatrix.getValues(matrixValues)

        // Only the X scale is read, and the same value is applied to the height, so the matrix is
        // expected to scale both axes equally.
        val scale = matrixValues[Matrix.MSCALE_X]
        scaledWidth = (scaledBitmap.width * scale).roundToInt()
        scaledHeight = (scaledBitmap.height * scale).roundToInt()


        imageLeft = matrixValues[Matrix.MTRANS_X]
        imageRight = imageLeft + scaledWidth
        imageTop = matrixValues[Matrix.MTRANS_Y]
        imageBottom = imageTop + scaledHeight

        val viewWidth = cropRect.width()
        val viewHeight = cropRect.height()

        // Sizes within 5 px of the frame count as equal, so rounding alone does not change the
        // state; for example, 398 against 400 gives false.
        val xScaleChanged = if (abs(scaledWidth - viewWidth) > 5) {
            true
        } else false

        val yScaleChanged = if (abs(scaledHeight - viewHeight) > 5) {
            true
        } else false


        // The listener is told true when the image differs from the frame by more than 5 px on
        // either axis, and false when it matches on both.
        unCropEventsListener?.onScaleStateChanged(xScaleChanged || yScaleChanged)

        // Outgrowing the frame is handled by resampling the image rather than by clamping, so
        // zooming past the frame resets the zoom.
        if (scaledWidth > cropRect.width() || scaledHeight > cropRect.height()) {

            val viewWidth = cropRect.width().toInt()
            val viewHeight = cropRect.height().toInt()

            val imageAspect = scaledWidth.toFloat() / scaledHeight
            val viewAspect = viewWidth.toFloat() / viewHeight

            val newWidth: Int
            val newHeight: Int

            val dx: Int
            val dy: Int

            // Example: a 2000x1000 source gives aspect 2, and a 400x300 frame gives about 1.33.
            // The fit is therefore to width: newWidth 400, newHeight 1000/2000*400 = 200, dx 0, dy
            // (300-200)/2 = 50.
            if (imageAspect > viewAspect) {
                // Fit to width
                newWidth = viewWidth
                newHeight = (sourceBitmap.height.toFloat() / sourceBitmap.width * viewWidth).roundToInt()
                scaledBitmap = sourceBitmap.scale(newWidth, newHeight)
                dx = 0
                dy = ((viewHeight - newHeight) / 2.0f).roundToInt()
            } else {
                // Fit to height
                newHeight = viewHeight
                newWidth = (sourceBitmap.width.toFloat() / sourceBitmap.height * viewHeight).roundToInt()
                scaledBitmap = sourceBitmap.scale(newWidth, newHeight)
                dx = ((viewWidth - newWidth) / 2.0f).roundToInt()
                dy = 0
            }

            // offsetX plus cropOffsetX always adds up to cropRect.left, so the translation below
            // reduces to cropRect.left + dx and cropRect.top + dy. The image is centered inside
            // the frame whatever the view size.
            val offsetX = (this.viewWidth - newWidth) / 2.0f
            val offsetY = (this.viewHeight - newHeight) / 2.0f

// Shift rect relative to view center
            val cropOffsetX = cropRect.left - offsetX
            val cropOffsetY = cropRect.top - offsetY

// Apply the shifted offsets to the matrix
            imageMatrix.reset()
            // The reset drops any zoom. The image now draws at scale 1 from a scaledBitmap already
            // sized to fit, so the scaled size equals the new bitmap size.
            imageMatrix.postTranslate(offsetX + cropOffsetX + dx, offsetY + cropOffsetY + dy)

// Set min scale based on image size
            setMinScaleForImage()

            invalidate()
            // The nested call recomputes scaledWidth, scaledHeight and the cached bounds from the
            // reset matrix and reports the new scale state to the listener.
            constrainImage()
            invalidate()

            // Returns so the clamping branch does not run with the values from before the refit.
            return
        } else {
            // Here the image is no larger than the frame on either axis. An image edge lying
            // outside the frame can therefore only be pulled back, and on each axis at most one of
            // the two checks can be true.
            var dx = 0f
            var dy = 0f
            // Example: frame left 100 and image left 80 give dx 20, which moves the image so its
            // left edge meets the frame.
            if (imageLeft < cropRect.left) dx = cropRect.left - imageLeft
            if (imageTop < cropRect.top) dy = cropRect.top - imageTop
            if (imageRight > cropRect.right) dx = cropRect.right - imageRight
            if (imageBottom > cropRect.bottom) dy = cropRect.bottom - imageBottom

            // After the shift the image lies inside the frame, so the nested call finds dx and dy
            // zero and stops.
            if (dx != 0f || dy != 0f) {
                imageMatrix.postTranslate(dx, dy)
                constrainImage()
                invalidate()
            }


        }
    }

    /**
     * Public, and written only by constrainImage. The drag clamps in onTouchEvent use them as the
     * displayed image size.
     */
    var scaledWidth = 1
    var scaledHeight = 1
    /**
     * Scratch array shared by constrainImage, getUnCropImageAndMask and the drag branch. Each
     * fills it before reading it.
     */
    private val matrixValues = FloatArray(9)


    /**
     * Work is handed to a BitmapUpdateTask via post, so it runs later on the UI thread's message
     * queue rather than inside this call.
     */
    fun setImageAndMask(bitmap: Bitmap?, width: Float, height: Float, isAnimate: Boolean) {
        post(BitmapUpdateTask(this, isAnimate, width, height, bitmap))
    }


    private fun setMinScaleForImage() {
        val width = scaledBitmap.width
        val height = scaledBitmap.height

        val imageSize = if (width >= height) width else height
        // The longer side sets the limit. Example: if minCropSizePx were 288 and scaledBitmap were
        // 1152x800, minScale would be 0.25.
        minScale = minCropSizePx / imageSize

        Log.d("UnCropViewTAG", "setMinScaleForImage: $minScale")
    }

    /**
     * Renders the frame at source resolution. The image is placed at its current offset inside the
     * frame, and a mask is built that is white where the frame extends beyond the image.
     */
    fun getUnCropImageAndMask(): ImageAndMask {
        val rect = cropRect
        val cropWidth = rect.width()
        val cropHeight = rect.height()

        // Calculate offset from matrix to crop rect
        val offsetX = imageLeft - rect.left
        // With the image inside the frame these offsets are zero or positive. They come from the
        // bounds last cached by constrainImage, so a pending drag that has not reached ACTION_UP
        // is not included.
        val offsetY = imageTop - rect.top

        // Scaling factor from scaledBitmap to sourceBitmap
        val scaleFactor = sourceBitmap.width.toFloat() / scaledBitmap.width

        // Get current user scale from matrix
        imageMatrix.getValues(matrixValues)
        val totalScale = matrixValues[Matrix.MSCALE_X] // assuming uniform scale

        // Build matrix for sourceBitmap from scaledBitmap
        val displayMatrix = Matrix().apply {
            postScale(totalScale, totalScale, 0f, 0f)
            postTranslate(offsetX * scaleFactor, offsetY * scaleFactor)
        }

        // Final crop image
        val croppedImage = createBitmap(
            (cropWidth * scaleFactor).roundToInt(),
            (cropHeight * scaleFactor).roundToInt()
        )
        val imageCanvas = Canvas(croppedImage)
        imageCanvas.drawBitmap(sourceBitmap, displayMatrix, null)

        // Final mask
        val croppedMask = createBitmap(
            (cropWidth * scaleFactor).roundToInt(),
            (cropHeight * scaleFactor).roundToInt()
        )
        val maskCanvas = Canvas(croppedMask)
        // The mask starts fully white over the whole frame.
        maskCanvas.drawColor(Color.WHITE)

        val clearPaint = Paint().apply {
            // DST_OUT multiplies the destination alpha by one minus the source alpha. Wherever the
            // source is opaque, the white is erased, and the white remains only where no image
            // pixels land.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }

        maskCanvas.drawBitmap(sourceBitmap, displayMatrix, clearPaint)

        return ImageAndMask(croppedImage, croppedMask)
    }


    /**
     * Draw order is background, frame fill, clipped image overlay with an optional grid, then
     * border and handles on top. Only the overlay is clipped, so the border and handles can extend
     * past the frame edge.
     */
    override fun onDraw(canvas: Canvas) {
        run {
            canvas.drawColor(bgColor)

            // A fresh Canvas each frame starts with no clip, so the clipRect below does not stack
            // with clips from earlier frames.
            val overlayCanvas = Canvas(overlayBitmap)


            // SRC mode replaces the pixels with transparent. A plain drawColor would blend
            // transparent over the previous frame and leave it visible.
            overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)
            // Restricts the image and grid to the frame, so any part of the image outside cropRect
            // is not shown.
            overlayCanvas.clipRect(cropRect)
            overlayCanvas.drawBitmap(scaledBitmap, imageMatrix, null)

            if (!previewOnly) {
                // ---------- DRAW CROP SHAPE FILL ----------
                canvas.drawRect(cropRect, rectFillPaint)

                // The rule-of-thirds grid shows only while a stretch is in progress. ACTION_UP
                // resets both fields, which hides it again.
                if (stretchSide != StretchSide.NONE || stretchCorner != StretchCorner.NONE) {
                    val rect = cropRect

                    val width = rect.width()
                    val height = rect.height()

                    val oneThirdX = rect.left + (width / 3f)
                    // Dividing by 1.5 gives two thirds. Example: width 300 and left 100 give lines
                    // at x 200 and x 300.
                    val twoThirdsX = rect.left + (width / 1.5f)
                    val oneThirdY = rect.top + (height / 3f)
                    val twoThirdsY = rect.top + (height / 1.5f)

                    // Drawn into the clipped overlay, so the lines stop at the frame.
                    overlayCanvas.drawLine(
                        oneThirdX,
                        rect.top,
                        oneThirdX,
                        rect.bottom,
                        gridPaint
                    ) // Left vertical
                    overlayCanvas.drawLine(
                        twoThirdsX,
                        rect.top,
                        twoThirdsX,
                        rect.bottom,
                        gridPaint
                    ) // Right vertical

                    overlayCanvas.drawLine(
                        rect.left,
                        oneThirdY,
                        rect.right,
                        oneThirdY,
                        gridPaint
                    ) // Top horizontal
                    overlayCanvas.drawLine(
                        rect.left,
                        twoThirdsY,
                        rect.right,
                        twoThirdsY,
                        gridPaint
                    ) // Bottom horizontal
                }
            }

            // ---------- DRAW OVERLAY LAYER ----------
            canvas.drawBitmap(overlayBitmap, 0f, 0f, null)
            if (!previewOnly) {

                // ---------- DRAW CROP BORDER ----------
                canvas.drawRect(cropRect, cropBorderPaint)

                // ---------- DRAW CORNER DOTS ----------
                val dotRadius = 10f
                // With offset 0, each dot is centered exactly on a frame corner, which is the same
                // point ACTION_DOWN tests corners against.
                val offset = 0f

                canvas.drawCircle(
                    cropRect.left - offset,
                    cropRect.top - offset,
                    dotRadius,
                    handlePaint
                )
                canvas.drawCircle(
                    cropRect.right + offset,
                    cropRect.top - offset,
                    dotRadius,
                    handlePaint
                )
                canvas.drawCircle(
                    cropRect.right + offset,
                    cropRect.bottom + offset,
                    dotRadius,
                    handlePaint
                )
                canvas.drawCircle(
                    cropRect.left - offset,
                    cropRect.bottom + offset,
                    dotRadius,
                    handlePaint
                )

                // Mid-edge handles exist only in free-ratio mode. When the ratio is fixed, the
                // handle points keep their last values, but ACTION_DOWN does not test them.
                if (!ratioFixed) {
                    //draw side middle handle
                    val leftX = cropRect.left
                    val rightX = cropRect.right

                    val centerY = (cropRect.top + cropRect.bottom) / 2f
                    // Storing the positions here is what lets ACTION_DOWN find the handles at the
                    // spots last drawn.
                    leftHandlePoint.set(leftX, centerY)
                    rightHandlePoint.set(rightX, centerY)

                    drawLeftRightHandle(canvas, leftHandlePoint)
                    drawLeftRightHandle(canvas, rightHandlePoint)

                    //draw top and bottom middle handle
                    val topY = cropRect.top
                    val bottomY = cropRect.bottom

                    val centerX = (cropRect.left + cropRect.right) / 2f
                    topHandlePoint.set(centerX, topY)
                    bottomHandlePoint.set(centerX, bottomY)

                    drawTopBottomHandle(canvas, topHandlePoint)
                    drawTopBottomHandle(canvas, bottomHandlePoint)
                }
            }
        }
    }

    /**
     * Draws a pill 100 px wide and 20 px tall, with corner radius 10, centered on the point, for
     * the top and bottom edges.
     */
    private fun drawTopBottomHandle(canvas: Canvas, point: PointF) {
        val r = 10f
        val handleSize = 50f
        val cx = point.x
        val cy = point.y

        canvas.drawRoundRect(
            cx - handleSize,
            cy - r,
            cx + handleSize,
            cy + r,
            r, r,
            handlePaint
        )
    }

    /**
     * Same pill rotated: 20 px wide and 100 px tall, centered on the point, for the left and right
     * edges.
     */
    private fun drawLeftRightHandle(canvas: Canvas, point: PointF) {
        val r = 10f
        val handleSize = 50f
        val cx = point.x
        val cy = point.y

        canvas.drawRoundRect(
            cx - r,
            cy - handleSize,
            cx + r,
            cy + handleSize,
            r, r,
            handlePaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)


        viewWidth = w
        viewHeight = h

        // The overlay must match the view size because onDraw composites it at the origin. A new
        // bitmap is made on every size change, and the old one is simply replaced.
        overlayBitmap = createBitmap(w, h)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // In preview mode no touch is consumed, so events pass on to the views underneath.
        if (previewOnly) return false

        touchPoint = PointF(event.x, event.y)

        val action = event.actionMasked

        return when (action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownPoint.set(event.x, event.y)
                // The frame and touch position at touch-down are the base for all deltas in this
                // gesture.
                savedCropRect.set(cropRect)

                // Resets the previous gesture's stretch state and bound flags, so a new gesture
                // starts with no edge grabbed.
                stretchSide = StretchSide.NONE
                stretchCorner = StretchCorner.NONE
                leftBoundReached = false
                topBoundReached = false
                rightBoundReached = false
                bottomBoundReached = false

                // side handles are checked first, then the corner dots
                var stretch = false
                var dis: Float
                // A touch counts as a hit when the distance value is under 60 px. Among mid-edge
                // handles, the first hit in the order left, top, right, bottom wins.
                if (!ratioFixed) {
                    stretch = true
                    dis = distance(
                        touchDownPoint.x,
                        touchDownPoint.y,
                        leftHandlePoint.x,
                        leftHandlePoint.y
                    )
                    if (dis < 60F) {
                        Log.d("UnCropViewTAG", "checkIfAnyStretchPointIsClicked: Left $dis")
                        stretchSide = StretchSide.LEFT
                    } else {
                        dis = distance(
                            touchDownPoint.x,
                            touchDownPoint.y,
                            topHandlePoint.x,
                            topHandlePoint.y
                        )
                        if (dis < 60F) {
                            Log.d("UnCropViewTAG", "checkIfAnyStretchPointIsClicked: Top $dis")
                            // Top and bottom edges are tracked in stretchCorner, while left and
                            // right edges use stretchSide.
                            stretchCorner = StretchCorner.TOP
                        } else {
                            dis = distance(
                                touchDownPoint.x,
                                touchDownPoint.y,
                                rightHandlePoint.x,
                                rightHandlePoint.y
                            )
                            if (dis < 60F) {
                                Log.d("UnCropViewTAG", "checkIfAnyStretchPointIsClicked: Right $dis")
                                stretchSide = StretchSide.RIGHT
                            } else {
                                dis = distance(
                                    touchDownPoint.x,
                                    touchDownPoint.y,
                                    bottomHandlePoint.x,
                                    bottomHandlePoint.y
                                )
                                if (dis < 60F) {
                                    Log.d("UnCropViewTAG", "checkIfAnyStretchPointIsClicked: Bottom $dis")
                                    stretchCorner = StretchCorner.BOTTOM
                                } else {
                                    stretch = false
                                }
                            }
                        }
                    }
                }

                // Corners are tested only when no mid-edge handle was hit, in the order top-left,
                // top-right, bottom-left, bottom-right. Each corner sets both an edge side and a
                // vertical edge. When the ratio is fixed, corners are the only stretch targets.
                if (!stretch) {
                    stretch = true
                    dis =
                        distance(touchDownPoint.x, touchDownPoint.y, cropRect.left, cropRect.top)
                    when {
                        dis < 60F -> {
                            Log.d("UnCropViewTAG", "checkIfAnyStretchPointIsClicked: top Left $dis")
                            stretchSide = StretchSide.LEFT
                            stretchCorner = StretchCorner.TOP
                        }

                        distance(
                            touchDownPoint.x,
                            touchDownPoint.y,
                            cropRect.right,
                            cropRect.top
                        ) < 60F -> {
                            Log.d(
                                "UnCropViewTAG",
                                "checkIfAnyStretchPointIsClicked top Right: $dis"
                            )
                            stretchSide = StretchSide.RIGHT
                            stretchCorner = StretchCorner.TOP
                        }

                        distance(
                            touchDownPoint.x,
                            touchDownPoint.y,
                            cropRect.left,
                            cropRect.bottom
                        ) < 60F -> {
                            Log.d(
                                "UnCropViewTAG",
                                "checkIfAnyStretchPointIsClicked: bottom Left $dis"
                            )
                            stretchSide = StretchSide.LEFT
                            stretchCorner = StretchCorner.BOTTOM
                        }

                        distance(
                            touchDownPoint.x,
                            touchDownPoint.y,
                            cropRect.right,
                            cropRect.bottom
                        ) < 60F -> {
                            Log.d(
                                "UnCropViewTAG",
                                "checkIfAnyStretchPointIsClicked bottom Right: $dis"
                            )
                            stretchSide = StretchSide.RIGHT
                            stretchCorner = StretchCorner.BOTTOM
                        }

                        else -> stretch = false
                    }
                }

                if (stretch) {
                    lockWidthRatio = false
                    lockHeightRatio = false
                    // Example: a 400x300 frame stores 400 and 300, so a fixed-ratio stretch moves
                    // the vertical edge 0.75 px per pixel of horizontal movement.
                    scaleX = savedCropRect.width()
                    scaleY = savedCropRect.height()

                    lastTouchPoint.set(touchDownPoint)
                    touchMode = TouchMode.STRETCH
                } else {
                    // The image hit-test uses the bounds cached by the last constrainImage call.
                    if (RectF(imageLeft, imageTop, imageRight, imageBottom).contains(
                            touchPoint.x,
                            touchPoint.y
                        )
                    ) {
                        dragOffset.set(
                            touchPoint.x - imageLeft,
                            touchPoint.y - imageTop
                        )
                        touchMode = TouchMode.DOWN
                        // Lets the scale detector see the start of the gesture, since it only
                        // receives later events in ZOOM mode.
                        scaleDetector.onTouchEvent(event)

                        // Snapshot that each drag move adds its total delta to.
                        savedMatrix.set(imageMatrix)
                    } else {
                        // Touches outside the image and the handles are still consumed, so the
                        // following events reach this view. touchMode is left as it was, normally
                        // NONE after the previous ACTION_UP, so moves do nothing.
                        return true
                    }
                }
                true
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger switches to ZOOM, and from then on move events go to the scale
                // detector.
                touchMode = TouchMode.ZOOM
                super.onTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchMode == TouchMode.ZOOM) {
                    scaleDetector.onTouchEvent(event)
                }
                // The first move after an image touch turns a press into a drag.
                if (touchMode == TouchMode.DOWN) {
                    touchMode = TouchMode.MOVE
                }

                when (touchMode) {
                    TouchMode.MOVE -> {
                        // Deltas are measured from touch-down and applied to savedMatrix, so
                        // clamping by total movement cannot build up drift.
                        var deltaX = touchPoint.x - touchDownPoint.x
                        var deltaY = touchPoint.y - touchDownPoint.y

                        savedMatrix.getValues(matrixValues)

                        val newLeft = imageLeft + deltaX
                        val newTop = imageTop + deltaY

                        // Keeps the image within the frame. Example: frame 100 to 500, image left
                        // 150 and width 300. A drag of -80 gives newLeft 70, so deltaX becomes -50
                        // and the image stops at 100. A drag of +80 gives 230, which is over 200,
                        // so deltaX becomes 50.
                        if (newLeft < cropRect.left) {
                            deltaX = -(imageLeft - cropRect.left)
                            // The event fires only when the image is more than 5 px smaller than
                            // the frame on that axis, so an image that fills the frame does not
                            // report bounds.
                            if (abs(
                                    scaledWidth - cropRect.width()
                                ) > 5 && !leftBoundReached
                            ) {
                                unCropEventsListener?.onBoundReached()
                                leftBoundReached = true
                            }
                        } else {
                            leftBoundReached = false
                        }

                        if (newLeft > cropRect.right - scaledWidth) {
                            deltaX = (cropRect.right) - (imageLeft + scaledWidth)
                            if (abs(
                                    scaledWidth - cropRect.width()
                                ) > 5 && !rightBoundReached
                            ) {
                                unCropEventsListener?.onBoundReached()
                                rightBoundReached = true
                            }
                        } else {
                            rightBoundReached = false
                        }

                        if (newTop < cropRect.top) {
                            deltaY = -(imageTop - cropRect.top)
                            if (abs(
                                    scaledHeight - cropRect.height()
                                ) > 5 && !topBoundReached
                            ) {
                                unCropEventsListener?.onBoundReached()
                                topBoundReached = true
                            }
                        } else {
                            topBoundReached = false
                        }

                        // Same clamp vertically: the image's bottom may not pass the frame's
                        // bottom.
                        if (newTop > cropRect.bottom - scaledHeight) {
                            deltaY = cropRect.bottom - (imageTop + scaledHeight)
                            if (abs(
                                    scaledHeight - cropRect.height()
                                ) > 5 && !bottomBoundReached
                            ) {
                                unCropEventsListener?.onBoundReached()
                                bottomBoundReached = true
                            }
                        } else {
                            bottomBoundReached = false
                        }

                        // Rebuilding from the snapshot makes this move's result depend only on the
                        // total delta.
                        imageMatrix.set(savedMatrix)
                        imageMatrix.postTranslate(deltaX, deltaY)
                    }

                    TouchMode.STRETCH -> {
                        // deltaX and deltaY are totals since touch-down. x and y are the movement
                        // since the previous event, used only to choose the dominant axis.
                        var deltaX = touchPoint.x - touchDownPoint.x
                        var deltaY = touchPoint.y - touchDownPoint.y

                        val x = touchPoint.x - lastTouchPoint.x
                        val y = touchPoint.y - lastTouchPoint.y

                        // On the first fixed-ratio move, the larger incremental movement picks the
                        // leading axis, and the lock keeps it for the rest of the gesture. The
                        // other delta is always derived through the touch-down ratio.
                        if (ratioFixed) {
                            if (lockWidthRatio) {
                                deltaY = deltaX * (scaleY / scaleX)
                            } else if (lockHeightRatio) {
                                deltaX = deltaY * (scaleX / scaleY)
                            } else {
                                if (abs(x) > abs(y)) {
                                    deltaY = deltaX * (scaleY / scaleX)
                                    lockWidthRatio = true
                                } else {
                                    deltaX = deltaY * (scaleX / scaleY)
                                    lockHeightRatio = true
                                }
                            }
                        }

                        // Every move reapplies the total delta to the touch-down frame.
                        cropRect.set(savedCropRect)

                        if (ratioFixed) { //right bottom
                            // Bottom-right corner: both edges grow with positive deltas, so the
                            // derived delta keeps its sign. Example: saved frame 400x300 with
                            // right 500 and deltaX 100 gives deltaY 75. With viewWidth 560 the
                            // right limit is 540, so deltaX becomes 40 and deltaY 30.
                            if (stretchSide == StretchSide.RIGHT && stretchCorner == StretchCorner.BOTTOM) {
                                if (cropRect.right + deltaX > viewWidth - 20F) {
                                    deltaX = viewWidth - 20F - cropRect.right
                                    deltaY = deltaX * (scaleY / scaleX)
                                    if (!rightBoundReached) {
                                        unCropEventsListener?.onBoundReached()
                                        rightBoundReached = true
                                    }
                                } else {
                                    rightBoundReached = false
                                }

                                val bottomMargin = viewHeight - 20F
                                if (cropRect.bottom + deltaY > bottomMargin) {
                                    deltaY = bottomMargin - cropRect.bottom
                                    deltaX = deltaY * (scaleX / scaleY)
                                    if (!bottomBoundReached) {
                                        unCropEventsListener?.onBoundReached()
                                        bottomBoundReached = true
                                    }
                                } else {
                                    bottomBoundReached = false
                                }

                                // The frame may shrink only until its edges meet the image. These
                                // clamps come after the view-margin clamps, so on a conflict the
                                // image limit decides.
                                if (cropRect.right + deltaX < imageRight) {
                                    deltaX = imageRight - cropRect.right
                                    deltaY = deltaX * (scaleY / scaleX)
                                }

                                if (cropRect.bottom + deltaY < imageBottom) {
                                    deltaY = imageBottom - cropRect.bottom
                                    deltaX = deltaY * (scaleX / scaleY)
                                }

                                cropRect.right += deltaX
                                cropRect.bottom += deltaY
                            }

                            //Left Top
                            if (stretchSide == StretchSide.LEFT && stretchCorner == StretchCorner.TOP) {
                                if (cropRect.left + deltaX < 20F) {
                                    deltaX = 20F - cropRect.left
                                    deltaY = deltaX * (scaleY / scaleX)
                                    if (!leftBoundReached) {
                                        unCropEventsListener?.onBoundReached()
                                        leftBoundReached = true
                                    }
                                } else {
                                    leftBoundReached = false
                                }

                                if (cropRect.top + deltaY < 20F) {
                                    deltaY = 20F - cropRect.top
                                    deltaX = deltaY * (scaleX / scaleY)
                                    if (!topBoundReached) {
                                        unCropEventsListener?.onBoundReached()
                                        topBoundReached = true
                                    }
                                } else {
                                    topBoundReached = false
                                }

                                if (cropRect.left + deltaX > imageLeft) {
                                    deltaX = imageLeft - cropRect.left
                                    deltaY = deltaX * (scaleY / scaleX)
                                }

                                if (cropRect.top + deltaY > imageTop) {
                                    deltaY = imageTop - cropRect.top
                                    deltaX = deltaY * (scaleX / scaleY)
                                }

                                cropRect.left += deltaX
                                cropRect.top += deltaY
                            }

                            //Left Bottom
                            if (stretchSide == StretchSide.LEFT && stretchCorner == StretchCorner.BOTTOM) {

                                // At the bottom-left corner, outward means left decreasing while
                                // bottom increases, so the derived delta must flip sign. Example:
                                // deltaX -40 at ratio 0.75 gives deltaY -30, which becomes +30.
                                if (lockWidthRatio) deltaY = -deltaY
                                if (lockHeightRatio) deltaX = -deltaX

                                if (cropRect.left + deltaX < 20F) {
                                    deltaX = 20F - cropRect.left
                                    deltaY = -(deltaX * (scaleY / scaleX))
                                    if (!leftBoundReached) {
                                        unCropEventsListener?.onBoundReached()
                                        leftBoundReached = true
                                    }
                                } else {
                                    leftBoundReached = false
                                }

                                if (cropRect.bottom + deltaY > viewHeight - 20F) {
                                    deltaY = (viewHeight - 20F) - cropRect.bottom
                                    deltaX = -(deltaY * (scaleX / scaleY))
                                    if (!bottomBoundReached) {
                                        unCropEventsListener?.onBoundReached()
                                        bottomBoundReached = true
                                    }
                                } else {
                                    bottomBoundReached = false
                                }

                                if (cropRect.left + deltaX > imageLeft) {
                                    deltaX = imageLeft - cropRect.left
                                    deltaY = -(deltaX * (scaleY / scaleX))
                                }

                                if (cropRect.bottom + deltaY < imageBottom) {
                                    deltaY = imageBottom - cropRect.bottom
                                    deltaX = -(deltaY * (scaleX / scaleY))
                                }

                                cropRect.left += deltaX
                                cropRect.bottom += deltaY
                            }

                            //right top
                            if (stretchSide == StretchSide.RIGHT && stretchCorner == StretchCorner.TOP) {

                                // Same sign handling as bottom-left, with right increasing while
                                // top decreases. The clamps below keep that opposite sign when
                                // they recompute the paired delta.
                                if (lockWidthRatio) deltaY = -deltaY
                                if (lockHeightRatio) deltaX = -deltaX

                                if (cropRect.right + deltaX > (viewWidth - 20F)) {
                                    deltaX = (viewWidth - 20F) - cropRect.right
                                    deltaY = -(deltaX * (scaleY / scaleX))
                                    if (!rightBoundReached) {
                                        unCropEventsListener?.onBoundReached()
                                        rightBoundReached = true
                                    }
                                } else {
                                    rightBoundReached = false
                                }

                                if (cropRect.top + deltaY < 20F) {
                                    deltaY = 20F - cropRect.top
                                    deltaX = -(deltaY * (scaleX / scaleY))
                                    if (!topBoundReached) {
                                        unCropEventsListener?.onBoundReached()
                                        topBoundReached = true
                                    }
                                } else {
                                    topBoundReached = false
                                }

                                if (cropRect.right + deltaX < imageRight) {
                                    deltaX = imageRight - cropRect.right
                                    deltaY = -(deltaX * (scaleY / scaleX))
                                }

                                if (cropRect.top + deltaY > imageTop) {
                                    deltaY = imageTop - cropRect.top
                                    deltaX = -(deltaY * (scaleX / scaleY))
                                }

                                cropRect.right += deltaX
                                cropRect.top += deltaY
                            }
                        } else {
                            // Free ratio: each grabbed edge moves on its own. A corner goes
                            // through both when blocks, because it sets both stretchSide and
                            // stretchCorner.
                            when (stretchSide) {
                                StretchSide.LEFT -> {
                                    val newLeft = cropRect.left + deltaX
                                    val minLeft = 20F

                                    // Example: left 100 and imageLeft 150. deltaX -100 gives 0,
                                    // which is below 20, so left becomes 20 and the event fires.
                                    // deltaX +80 gives 180, which is not left of the image, so
                                    // left becomes 150.
                                    if (newLeft < minLeft) {
                                        cropRect.left = minLeft
                                        if (!leftBoundReached) {
                                            unCropEventsListener?.onBoundReached()
                                            leftBoundReached = true
                                        }
                                    } else {
                                        if (newLeft < imageLeft) {
                                            cropRect.left = newLeft
                                            leftBoundReached = false
                                        } else {
                                            cropRect.left = imageLeft
                                            leftBoundReached = false
                                        }
                                    }

                                }

                                StretchSide.RIGHT -> {
                                    val newRight = cropRect.right + deltaX
                                    val maxRight = viewWidth - 20F

                                    if (newRight > maxRight) {
                                        cropRect.right = maxRight
                                        if (!rightBoundReached) {
                                            unCropEventsListener?.onBoundReached()
                                            rightBoundReached = true
                                        }
                                    } else {
                                        if (newRight > imageRight) {
                                            cropRect.right = newRight
                                            rightBoundReached = false
                                        } else {
                                            cropRect.right = imageRight
                                            rightBoundReached = false
                                        }
                                    }

                                }

                                else -> {}
                            }
                            // Vertical edges use the same rules: stay inside the 20 px view margin
                            // and never cross into the image.
                            when (stretchCorner) {
                                StretchCorner.TOP -> {
                                    val newTop = cropRect.top + deltaY
                                    val minTop = 20F

                                    if (newTop < minTop) {
                                        cropRect.top = minTop
                                        if (!topBoundReached) {
                                            unCropEventsListener?.onBoundReached()
                                            topBoundReached = true
                                        }
                                    } else {
                                        if (newTop < imageTop) {
                                            cropRect.top = newTop
                                            topBoundReached = false
                                        } else {
                                            cropRect.top = imageTop
                                            topBoundReached = false
                                        }

                                    }

                                }

                                StretchCorner.BOTTOM -> {
                                    val newBottom = cropRect.bottom + deltaY
                                    val maxBottom = viewHeight - 20F

                                    if (newBottom > maxBottom) {
                                        cropRect.bottom = maxBottom
                                        if (!bottomBoundReached) {
                                            unCropEventsListener?.onBoundReached()
                                            bottomBoundReached = true
                                        }
                                    } else {
                                        if (newBottom > imageBottom) {
                                            cropRect.bottom = newBottom
                                            bottomBoundReached = false
                                        } else {
                                            cropRect.bottom = imageBottom
                                            bottomBoundReached = false
                                        }

                                    }


                                }

                                else -> {}
                            }
                        }
                    }

                    else -> {}
                }

                // Stored for the next move's incremental delta, then the frame or image is
                // redrawn.
                lastTouchPoint.set(touchPoint)
                invalidate()
                // The result of the base implementation becomes this event's return value.
                super.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP -> {
                touchMode = TouchMode.NONE
                // Lifting the finger moves the image back inside the frame, or refits it, and
                // refreshes the cached bounds that the next gesture and the export rely on.
                constrainImage()
                // Reports the gesture as a click, so click listeners and accessibility services
                // see it.
                performClick()
                // Clearing these ends the stretch, so the next draw hides the grid.
                stretchSide = StretchSide.NONE
                stretchCorner = StretchCorner.NONE
                invalidate()
                true
            }

            else -> super.onTouchEvent(event)
        }
    }
}
