/*
 * Turns a stored horizontal pixel offset into an IntOffset with y 0, ignoring density. toInt
 * truncates the float toward zero.
 */
package ui.slider

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class ThumbOffsetLambda(val offsetX: Float) : (Density) -> IntOffset {
    override operator fun invoke(density: Density): IntOffset {
        val intOffset = IntOffset(offsetX.toInt(), 0)
        return intOffset
    }
}
