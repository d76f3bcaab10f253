/*
 * Writes one measurement into a shared int state, chosen by kind. Kind 0 writes the y offset in
 * the parent, 1 and 2 write the height, and any other kind writes double the width, so a width of
 * 150 px stores 300.
 */
package premium.dialog

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

class LayoutMeasureLambda(private val value: MutableIntState, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = when (kind) {
        0 -> { value.intValue = coordinates.positionInParent().y.toInt() }
        1, 2 -> { value.intValue = coordinates.size.height }
        else -> { value.intValue = coordinates.size.width * 2 }
    }
}
