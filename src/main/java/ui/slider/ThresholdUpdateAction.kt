/*
 * Snaps state to the mapped threshold when state lies inside valueRange and is more than a
 * thousandth of range's span away from that value.
 */
package ui.slider

import androidx.compose.runtime.MutableState
import kotlin.math.abs

class ThresholdUpdateAction(
    private val range: ClosedFloatingPointRange<Float>,
    private val mapper: (Float) -> Float,
    private val threshold: Float,
    private val state: MutableState<Float>,
    private val valueRange: ClosedFloatingPointRange<Float>
) : () -> Unit {
    
    override fun invoke() {
        // For example, range 0..100 gives 0.1, so with a mapped value of 50 a state of 50.05 stays
        // as it is and a state of 60 becomes 50.
        val deltaX = (range.endInclusive - range.start) / 1000
        val mappedVal = mapper(threshold)
        val diff = abs(mappedVal - state.value)
        
        if (diff > deltaX &&
            state.value >= valueRange.start &&
            state.value <= valueRange.endInclusive) {
            state.value = mappedVal
        }
    }
}
