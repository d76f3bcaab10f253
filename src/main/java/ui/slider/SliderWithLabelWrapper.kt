/*
 * Bundles all parameters of SliderWithLabel into one object and passes them on unchanged when the
 * object is invoked as a composable.
 */
package ui.slider

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The field order differs from SliderWithLabelContent; for example, showTracker comes after border
 * here.
 */
class SliderWithLabelWrapper(
    val value: Float,
    val onValueChange: (Float) -> Unit,
    val onValueChangeFinished: () -> Unit,
    val modifier: Modifier,
    val showLabel: Boolean,
    val enabled: Boolean,
    val valueRange: ClosedFloatingPointRange<Float>,
    val steps: Int,
    val onDragStop: () -> Unit,
    val thumbRadius: Float,
    val trackPadding: Float,
    val border: BorderStroke,
    val showTracker: Boolean,
    val outlined: Boolean,
    val animate: Boolean,
    val labelOffset: Dp,
    val activeTrackColor: Color,
    val inactiveTrackColor: Color,
    val thumbColor: Color,
    val labelColor: Color
) {

    @Composable
    operator fun invoke() {
        // The arguments are positional, so they must follow SliderWithLabel's parameter order
        // exactly; many share a type (Booleans, Floats, Colors), and two swapped values would
        // still compile.
        SliderWithLabel(
            value,
            onValueChange,
            onValueChangeFinished,
            modifier,
            showLabel,
            enabled,
            valueRange,
            steps,
            onDragStop,
            thumbRadius,
            trackPadding,
            border,
            showTracker,
            outlined,
            animate,
            labelOffset,
            activeTrackColor,
            inactiveTrackColor,
            thumbColor,
            labelColor
        )
    }
}
