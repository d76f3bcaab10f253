/*
 * Renders a slider with an optional floating value label above it, to be called inside a
 * BoxWithConstraints whose maximum width sets where the thumb starts. The composable remembers
 * state holders for the label value, thumb offset, label width and drag flag, and these objects
 * persist across recompositions. The thumb offset and label value are handed to
 * SliderChangeHandler, and CustomSlider sets the drag flag through a callback. LabelPosition
 * receives the offset and width holders to place the label box.
 */
package ui.slider

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.aiart.R
import label.LabelPosition

/**
 * Holds every slider setting as a constructor value, so the composable body can be run through
 * invoke with only the surrounding constraints scope.
 */
class SliderWithLabelContent(
    val showLabel: Boolean,
    val value: Float,
    val enabled: Boolean,
    val showTracker: Boolean,
    val onValueChange: (Float) -> Unit,
    val onValueChangeFinished: () -> Unit,
    val valueRange: ClosedFloatingPointRange<Float>,
    val steps: Int,
    val onDragStop: () -> Unit,
    val thumbRadius: Float,
    val trackPadding: Float,
    val border: BorderStroke,
    val outlined: Boolean,
    val animate: Boolean,
    val activeTrackColor: Color,
    val inactiveTrackColor: Color,
    val thumbColor: Color,
    val labelOffset: Dp,
    val labelColor: Color
) {

    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // Number shown in the floating label; it starts at 0 and is handed to SliderChangeHandler
        // rather than being derived from value here.
        val labelValue = remember { mutableStateOf(0f) }
        // Maximum width in pixels from the enclosing BoxWithConstraints, used here only to compute
        // the initial thumb x position.
        val parentWidth = boxScope.constraints.maxWidth.toFloat()
        Column(modifier = Modifier.fillMaxSize()) {
            // Converts the label offset from dp to pixels with the current density and truncates
            // it to an Int for LabelPosition.
            val labelOffsetPx = with(LocalDensity.current) { labelOffset.toPx() }.toInt()
            val isDragging = remember { mutableStateOf(false) }
            // Remembered without keys, so later changes to value, valueRange or width do not move
            // it from here; for example, range 0..100, value 25 and width 400 px give percent 0.25
            // and an x of 100 px.
            val thumbOffset = remember {
                val start = valueRange.start
                val length = valueRange.endInclusive - start
                // Initial fraction of the range, mapped onto the available width
                val percent = (if (length == 0f) 0f else (value - start) / length).coerceIn(0f, 1f)
                mutableStateOf(Offset(percent * parentWidth + (1 - percent) * 0f, 0f))
            }
            // Label width in pixels, written by onSizeChanged below and passed to LabelPosition.
            val labelWidth = remember { mutableStateOf(0) }
            if (showLabel) {
                // The keys are remembered holders that keep the same identity, so LabelPosition is
                // rebuilt only when labelOffsetPx changes; it gets the holders themselves rather
                // than their current values.
                val labelPosition = remember(thumbOffset, labelWidth, labelOffsetPx) {
                    LabelPosition(labelOffsetPx, thumbOffset, labelWidth)
                }
                Box(
                    modifier = Modifier
                        .height(35.dp)
                        .offset(labelPosition)
                        .onSizeChanged { labelWidth.value = it.width }
                ) {
                    // The box keeps its 35 dp height, but the tracker icon and number appear only
                    // while a drag is in progress and showTracker is true.
                    if (isDragging.value && showTracker) {
                        Icon(
                            painter = painterResource(R.drawable.ic_tracker),
                            contentDescription = "",
                            modifier = Modifier.height(34.dp).width(28.dp),
                            tint = thumbColor
                        )
                        // Shows the label value truncated toward zero, so 42.7 is shown as 42.
                        Text(
                            text = labelValue.value.toInt().toString(),
                            modifier = Modifier.align(Alignment.Center).padding(bottom = 6.dp),
                            color = labelColor,
                            fontSize = 12.sp
                        )
                    }
                }
            } else {
                // With no label, a 30 dp spacer takes the place of the 35 dp label box, so the
                // slider sits 5 dp higher.
                Spacer(modifier = Modifier.height(30.dp))
            }
            // Lambda keys compare by reference, so a caller that passes new lambdas on each
            // recomposition causes a new handler to be built.
            val changeHandler = remember(enabled, showTracker, thumbOffset, onValueChange, labelValue, onValueChangeFinished) {
                SliderChangeHandler(enabled, showTracker, onValueChange, onValueChangeFinished, thumbOffset, labelValue)
            }
            // The third argument is the drag callback that sets isDragging, which controls whether
            // the label content above is shown.
            CustomSlider(
                value,
                changeHandler,
                { isDragging.value = it },
                enabled = enabled,
                valueRange = valueRange,
                steps = steps,
                onDragStop = onDragStop,
                thumbRadius = thumbRadius,
                trackPadding = trackPadding,
                border = border,
                outlined = outlined,
                animate = animate,
                activeTrackColor = activeTrackColor,
                inactiveTrackColor = inactiveTrackColor,
                thumbColor = thumbColor
            )
        }
    }
}
