/*
 * Lays out the slider inside a BoxWithConstraints and wires its input. It works out the track ends
 * from the box width, the thumb size and the tick width, and keeps the thumb's pixel offset in
 * remembered state. It then attaches drag and tap gesture handlers and hands a normalized value
 * plus the track ends to sliderImpl for drawing. The track ends live in Ref.FloatRef cells that
 * the scale helpers and gesture jobs share by reference. The companion converts between the value
 * range and pixel offsets in both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ui.slider

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

class SliderBoxContent(
    val rangeX: ClosedFloatingPointRange<Float>,
    val value: Float,
    val showTicks: Int,
    val onValueChangeFinished: (() -> Unit)?,
    val onValueChange: (Float) -> Unit,
    val valueState: State<*>,
    val enabled: Boolean,
    val tickFractions: List<Float>,
    val showTicksY: Dp,
    val minTick: Boolean,
    val maxTick: Boolean,
    val focusIndicatorColor: BorderStroke?,
    val defaultBackgroundColor: Color,
    val defaultSelectedColor: Color,
    val thumbColor: Color,
    val minRatio: Int,
    val thumbRadius: Dp
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changedFlags: Int) {
        // If the caller left the scope bits (0xe) unset, the scope itself is compared: 4 marks it
        // changed and 2 marks it unchanged. The result is then masked to 0x5b.
        val dirty = (if ((changedFlags and 0xe) == 0) (if (composer.changed(scope)) 4 else 2) or changedFlags else changedFlags) and 0x5b
        // Skipping needs dirty to be exactly 18, meaning bits 1 and 4 are set and the other masked
        // bits are clear, and the composer must also allow skipping. Otherwise the whole body runs
        // again.
        if (dirty == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1914821333, changedFlags, -1,
                    "com.framework.ui.components.slider.CustomSlider.<anonymous> (CustomSlider.kt:76)"
                )
            }
            // isRtl is read from the layout direction local and passed to both gesture jobs, which
            // need it to map pointer positions.
            val isRtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
            val totalWidth = scope.constraints.maxWidth.toFloat()

            // The track ends and half tick width are Ref.FloatRef cells, so the gesture jobs and
            // the scale helpers read the same objects rather than copies taken at capture time.
            val startX = Ref.FloatRef()
            val endX = Ref.FloatRef()
            val halfTickWidth = Ref.FloatRef()
            val density = composer.consume(LocalDensity)
            val thumbSize = with(density) { thumbRadius.toPx() }
            // tickWidth starts as half of showTicksY in pixels. halfTickWidth keeps that half even
            // if tickWidth is replaced by the thumb size below.
            var tickWidth = with(density) { showTicksY.toPx() } / 2
            halfTickWidth.element = tickWidth
            // The track is inset by the larger of the thumb size and half the tick width
            if (!(thumbSize < tickWidth)) {
                tickWidth = thumbSize
            }
            // Example: a box 300 px wide, a 10 px thumb and a 4 px half tick give an inset of 10,
            // so startX is 10 and endX is 290.
            startX.element = tickWidth
            endX.element = totalWidth - tickWidth

            // Coroutine scope bound to this composition
            composer.startReplaceableGroup(773894976)
            // The slot holds a CompositionScopedCoroutineScopeCanceller that is created only on
            // first composition. Later recompositions reuse the same composition-bound coroutine
            // scope instead of making a new one.
            composer.startReplaceableGroup(-492369756)
            val rememberedScope = composer.rememberedValue()
            val scopeHolder = if (rememberedScope == Composer.Empty) {
                val canceller = CompositionScopedCoroutineScopeCanceller(
                    createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                )
                composer.updateRememberedValue(canceller)
                canceller
            } else {
                rememberedScope
            }
            composer.endReplaceableGroup()
            val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-492369756)
            var rememberedState = composer.rememberedValue()
            // The offset state is seeded once from the incoming value. This block never overwrites
            // it when value changes later.
            if (rememberedState == Composer.Empty) {
                rememberedState = mutableStateOf(scaleToOffset(rangeX, startX, endX, value))
                composer.updateRememberedValue(rememberedState)
            }
            composer.endReplaceableGroup()
            val state = rememberedState as MutableState<Float>

            // scaleFunction reads startX and endX through the Ref cells, while floatRange takes a
            // snapshot of their current numbers.
            val scaleFunction = ScaleToOffsetFunction(rangeX, startX, endX)
            val floatRange = startX.element..endX.element
            val shiftedChanged = showTicks shr 12
            correctValueSideEffect(
                scaleFunction, rangeX, floatRange, state, value, composer,
                (shiftedChanged and 0x70) or 0xc00 or ((showTicks shl 12) and 0xe000)
            )

            // Example: with range 0..10, a value of 12 clamps to 10 and gives 1, and a value of
            // 2.5 gives 0.25. A range whose start equals its end gives 0 instead of dividing by
            // zero.
            val clampedVal = value.coerceIn(rangeX.start, rangeX.endInclusive)
            val rangeTotal = rangeX.start
            val widthLength = rangeX.endInclusive - rangeTotal
            val normalized = if (widthLength == 0f) 0f else (clampedVal - rangeTotal) / widthLength
            val correctedVal = normalized.coerceIn(0f, 1f)

            // A change in any of these keys rebuilds the drag block and restarts both pointerInput
            // handlers. The track ends and half tick width go in as numbers, while the jobs
            // receive the Ref cells.
            val keys = arrayOf<Any?>(
                onValueChangeFinished, onValueChange, state, isRtl, endX.element, startX.element,
                valueState, rangeX, halfTickWidth.element
            )
            composer.startReplaceableGroup(-568225417)
            var invalid = false
            for (key in keys) {
                // Kotlin's Boolean or does not short-circuit, so changed is called for every key.
                // Each key's slot is therefore recorded in the same pass, even after an earlier
                // key has differed.
                invalid = invalid or composer.changed(key)
            }
            var dragBlock = composer.rememberedValue()
            if (invalid || dragBlock == Composer.Empty) {
                dragBlock = DragGestureJob(
                    onValueChangeFinished, onValueChange, state, isRtl, endX, startX,
                    valueState, halfTickWidth, rangeX, null
                )
                composer.updateRememberedValue(dragBlock)
            }
            composer.endReplaceableGroup()

            // Drag and tap are two separate pointerInput modifiers keyed on the same array. The
            // drag block is remembered, while a new TapGestureJob is built on every recomposition.
            val modifier = Modifier
                .pointerInput(*keys, block = dragBlock as suspend PointerInputScope.() -> Unit)
                .pointerInput(
                    *keys,
                    block = TapGestureJob(
                        coroutineScope, onValueChange, state, isRtl, endX, startX,
                        valueState, halfTickWidth, onValueChangeFinished, rangeX, null
                    )
                )

            val shiftedChanged1 = minRatio shr 6
            // sliderImpl receives the clamped fraction rather than the raw value, along with the
            // pixel track ends and thumb size. The last flag words are packed from bit fields of
            // showTicks and minRatio.
            sliderImpl(
                enabled,
                correctedVal,
                startX.element,
                endX.element,
                tickFractions,
                showTicksY,
                thumbSize,
                minTick,
                maxTick,
                focusIndicatorColor,
                modifier,
                defaultBackgroundColor,
                defaultSelectedColor,
                thumbColor,
                composer,
                (shiftedChanged and 0xe) or 0x8000 or (0x70000 and (showTicks shr 9)) or
                    ((minRatio shl 15) and 0x1c00000) or ((minRatio shl 21) and 0xe000000) or
                    ((minRatio shl 27) and 0x70000000),
                (shiftedChanged1 and 0x70) or (shiftedChanged1 and 0x380) or (shiftedChanged1 and 0x1c00),
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        /** Maps a value of [range] onto the track between [startX] and [endX]. */
        @JvmStatic
        fun scaleToOffset(range: ClosedFloatingPointRange<Float>, startX: Ref.FloatRef, endX: Ref.FloatRef, value: Float): Float {
            val start = range.start
            val end = range.endInclusive
            val minOffset = startX.element
            val maxOffset = endX.element
            val span = end - start
            // Example: range 0..100, startX 10, endX 290 and value 25 give a fraction of 0.25 and
            // an offset of 0.25*290 + 0.75*10 = 80. Values outside the range pin to the ends.
            val fraction = (if (span == 0f) 0f else (value - start) / span).coerceIn(0f, 1f)
            return fraction * maxOffset + (1 - fraction) * minOffset
        }

        /** Maps a track offset between [startX] and [endX] back onto [range]. */
        @JvmStatic
        fun scaleToUserValue(startX: Ref.FloatRef, endX: Ref.FloatRef, range: ClosedFloatingPointRange<Float>, offset: Float): Float {
            val minOffset = startX.element
            val maxOffset = endX.element
            val start = range.start
            val end = range.endInclusive
            val span = maxOffset - minOffset
            val fraction = (if (span == 0f) 0f else (offset - minOffset) / span).coerceIn(0f, 1f)
            // This inverts scaleToOffset: with the same ends, offset 80 gives (80-10)/280 = 0.25
            // and value 25. Offsets beyond the track clamp to the range ends, and a zero-width
            // track yields range.start.
            return fraction * end + (1 - fraction) * start
        }
    }
}
