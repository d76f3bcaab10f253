/*
 * A composable that forwards all its arguments, unchanged and in the same order, to customSlider.
 */
package ui.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun SliderContentWrapper(
    onValueChange: (Float) -> Unit,
    range: ClosedFloatingPointRange<Float>,
    valueRange: ClosedFloatingPointRange<Float>,
    state: MutableState<Float>,
    step: Float
) {
    customSlider(onValueChange, range, valueRange, state, step)
}
