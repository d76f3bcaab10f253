/*
 * Draws a horizontal slider with a draggable circular thumb over a canvas-drawn track, converting
 * between the caller's value range and pixel positions. customSlider measures the available width,
 * works out the pixel bounds for the thumb and the tick fractions, and turns horizontal drags into
 * new values that go to both callbacks. sliderImpl then places the track and the thumb from the
 * value's 0..1 fraction. The drag position lives in a remembered pixel state, rawOffset, which
 * gestures update and which correctValueSideEffect receives along with the current value.
 */
package ui.slider

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.Canvas
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Default thumb inset in dp; customSlider converts it to pixels and keeps the thumb centre at
 * least this far from each edge.
 */
val ThumbPadding = 10.dp
/**
 * Default track thickness used for trackPadding; sliderImpl also adds it to the maximum height of
 * its box.
 */
val TrackPadding = 4.dp

@Composable
fun correctValueSideEffect(
    scaleToOffset: (Float) -> Float,
    valueRange: ClosedFloatingPointRange<Float>,
    trackRange: ClosedFloatingPointRange<Float>,
    valueState: MutableState<Float>,
    value: Float
) {
    // The action is rebuilt only when one of these keys changes, so a recomposition with the same
    // inputs reuses the same object.
    val updateAction = remember(
        valueRange,
        scaleToOffset,
        value,
        valueState,
        trackRange
    ) {
        ThresholdUpdateAction(
            range = valueRange,
            mapper = scaleToOffset,
            threshold = value,
            state = valueState,
            valueRange = trackRange
        )
    }
    // SideEffect runs the action after every successful composition, so it sees the committed
    // value and pixel range.
    SideEffect(updateAction)
}

@Composable
fun customSlider(
    value: Float,
    onValueChange: (Float, Offset) -> Unit,
    onDragListener: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    trackPadding: Dp = TrackPadding,
    thumbPadding: Dp = ThumbPadding,
    border: BorderStroke? = null,
    showTickMarks: Boolean = true,
    showLabels: Boolean = false,
    activeTrackColor: Color,
    inactiveTrackColor: Color,
    thumbColor: Color
) {
    // A negative steps count fails here with IllegalArgumentException before anything is composed.
    require(steps >= 0) { "steps should be >= 0" }
    // The drag lambda reads through this holder, so a running gesture always calls the latest
    // onValueChange without restarting pointerInput.
    val onValueChangeState = rememberUpdatedState(onValueChange)

    // Tick fractions are spread evenly over 0..1, including both ends; steps = 3 gives 0, 0.25,
    // 0.5, 0.75, 1, and steps = 0 gives no ticks.
    val endValue = remember(steps) {
        if (steps == 0) emptyList()
        else (0 until steps + 2).map { it.toFloat() / (steps + 1) }
    }

    BoxWithConstraints(
        modifier = modifier.minimumInteractiveComponentSize(),
        contentAlignment = Alignment.CenterStart,
        propagateMinConstraints = false
    ) {
        val widthPx = constraints.maxWidth.toFloat()
        val thumbRadiusPx = with(LocalDensity.current) { thumbPadding.toPx() }
        // Pixel bounds for the thumb centre: width 300 with a 20 px radius gives minPx 20 and
        // maxPx 280; a width below the radius collapses both so minPx never exceeds maxPx.
        val maxPx = max(widthPx - thumbRadiusPx, 0f)
        val minPx = min(thumbRadiusPx, maxPx)

        // Maps a position from one range onto another, clamped to the target range
        fun scale(start1: Float, end1: Float, position: Float, start2: Float, end2: Float): Float {
            // A zero-length source range maps to the start of the target instead of dividing by
            // zero; clamping keeps out-of-range positions on the target range.
            val fraction = if (end1 - start1 == 0f) 0f else ((position - start1) / (end1 - start1)).coerceIn(0f, 1f)
            return start2 + (end2 - start2) * fraction
        }

        val scaleToOffset: (Float) -> Float = { userValue ->
            scale(valueRange.start, valueRange.endInclusive, userValue, minPx, maxPx)
        }
        // Seeded from value only on the first composition; after that it changes through drags or
        // through the side effect below.
        val rawOffset = remember { mutableStateOf(scaleToOffset(value)) }
        correctValueSideEffect(scaleToOffset, valueRange, minPx..maxPx, rawOffset, value)

        // The value as a clamped 0..1 fraction, e.g. 0.5 within 0..1 stays 0.5; sliderImpl turns
        // it into a pixel position.
        val fraction = scale(valueRange.start, valueRange.endInclusive, value, 0f, 1f)
        val dragModifier = if (enabled) {
            // These keys restart the gesture detector when the pixel bounds or the value range
            // change, so drags never use stale bounds.
            Modifier.pointerInput(minPx, maxPx, valueRange) {
                detectHorizontalDragGestures(
                    onDragEnd = { onValueChangeFinished?.invoke() }
                ) { change, dragAmount ->
                    rawOffset.value = (rawOffset.value + dragAmount).coerceIn(minPx, maxPx)
                    // The offset is clamped first and then mapped back; with bounds 20..280 and
                    // range 0..1, an offset of 150 gives 0.5.
                    val newValue = scale(minPx, maxPx, rawOffset.value, valueRange.start, valueRange.endInclusive)
                    onValueChangeState.value(newValue, change.position)
                    onDragListener(newValue)
                }
            }
        } else {
            // When disabled, no pointer input is attached, but the track and the thumb are still
            // drawn.
            Modifier
        }

        sliderImpl(
            enabled,
            fraction,
            minPx,
            maxPx,
            endValue,
            trackPadding,
            thumbRadiusPx,
            showTickMarks,
            showLabels,
            border,
            dragModifier,
            activeTrackColor,
            inactiveTrackColor,
            thumbColor
        )
    }
}

@Composable
fun thumb(modifier: Modifier, offsetX: Float, color: Color) {
    // The offset is rounded to whole pixels, and the thumb is always a 20.dp circle whatever
    // thumbPadding is.
    Box(
        modifier
            .offset { IntOffset(offsetX.roundToInt(), 0) }
            .clip(CircleShape)
            .size(20.dp)
            .background(color)
    )
}

@Composable
fun track(
    modifier: Modifier,
    value: Float,
    tickValues: List<Float>,
    startX: Float,
    endX: Float,
    trackWidth: Float,
    enabled: Boolean,
    showTickMarks: Boolean,
    brush: Brush?,
    thumbRadius: Float,
    showLabels: Boolean,
    activeColor: Color,
    inactiveColor: Color
) {
    val widthOffset = trackWidth / 2
    // When enabled, this is the span between the two x arguments plus half the track width; when
    // disabled, it is endX alone.
    val startOffset = if (enabled) endX - startX + widthOffset else endX
    val canvasLambda = SliderTrackCanvas(
        startOffset,
        value,
        activeColor,
        inactiveColor,
        showLabels,
        widthOffset,
        brush,
        tickValues,
        thumbRadius,
        startX
    )
    Canvas(modifier, canvasLambda)
}

@Composable
fun sliderImpl(
    enabled: Boolean,
    value: Float,
    startX: Float,
    endX: Float,
    tickValues: List<Float>,
    trackWidth: Dp,
    thumbRadius: Float,
    showTickMarks: Boolean,
    showLabels: Boolean,
    border: BorderStroke? = null,
    modifier: Modifier,
    activeColor: Color,
    inactiveColor: Color,
    thumbColor: Color
) {
    val activeTrackColor = border?.brush
    val density = LocalDensity.current
    val trackWidthPx = with(density) { trackWidth.toPx() }

    val thumbRadiusDiameterDp = with(density) { (2 * thumbRadius).toDp() }
    val borderStrokeWidthDp = border?.width ?: 0.dp
    val borderStrokeWidthPx = with(density) { borderStrokeWidthDp.toPx() }

    // Height is capped at the track width plus the thumb diameter plus TrackPadding.
    Box(
        modifier = modifier.heightIn(
            max = trackWidth + thumbRadiusDiameterDp + TrackPadding
        )
    ) {
        // Thumb centre in pixels: with startX 20, endX 280 and value 0.5 it lands at 150.
        val thumbOffset = (endX - startX) * value + startX
        track(
            Modifier.fillMaxSize(),
            value,
            tickValues,
            thumbRadius,
            startX,
            trackWidthPx,
            showTickMarks,
            enabled,
            activeTrackColor,
            borderStrokeWidthPx,
            showLabels,
            activeColor,
            inactiveColor
        )
        // Shifting left by the radius puts the thumb's centre, not its left edge, on thumbOffset.
        thumb(Modifier.align(Alignment.CenterStart), thumbOffset - thumbRadius, thumbColor)
    }
}
