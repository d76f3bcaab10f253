package app.speech.ui

import android.view.MotionEvent
import androidx.compose.runtime.MutableFloatState

/**
 * Handles pointer events to drive the swipe gesture.
 *
 * Returns `false` when [isLocked] or [isDisabled] is set; otherwise handles
 * the event and returns `true`:
 * - [MotionEvent.ACTION_DOWN]  — fires [onTap], resets [dragOffset] and
 *   stores the touch x in [startX].
 * - [MotionEvent.ACTION_MOVE]  — while left of [startX], sets [dragOffset]
 *   to the dragged distance, capped at [swipeThreshold].
 * - [MotionEvent.ACTION_UP]    — if the drag exceeds the threshold,
 *   invokes [onSwipeLeft]; otherwise fires
 *   [onRelease] and resets the offset.
 */
internal fun SwipeTouchHandler(
    isLocked: Boolean,
    isDisabled: Boolean,
    onTap: () -> Unit,
    swipeThreshold: Float,
    onSwipeLeft: () -> Unit,
    onRelease: () -> Unit,
    dragOffset: MutableFloatState,
    startX: androidx.compose.runtime.MutableFloatState,
): (MotionEvent) -> Boolean =
    { event ->
        if (isLocked || isDisabled) {
            // Returning false leaves the event unconsumed so other handlers can take it.
            false
        } else {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    onTap()
                    dragOffset.floatValue = 0f
                    startX.floatValue = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    val currentX = event.x
                    // Only leftward positions update the offset. Moving back right of startX keeps
                    // the last left offset.
                    if (currentX < startX.floatValue) {
                        dragOffset.floatValue = (currentX - startX.floatValue).coerceAtMost(swipeThreshold)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // A left drag gives a negative offset. With threshold 100, an offset of -120
                    // swipes and -80 releases. A swipe keeps its offset instead of resetting it.
                    if (dragOffset.floatValue < -swipeThreshold) {
                        onSwipeLeft()
                    } else {
                        onRelease()
                        dragOffset.floatValue = 0f
                    }
                }
            }
            // Every other action, including unhandled ones, is reported as consumed.
            true
        }
    }
