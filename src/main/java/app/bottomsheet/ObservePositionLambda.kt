/*
 * A single shared callback that accepts layout coordinates and ignores them.
 */
package app.bottomsheet

import androidx.compose.ui.layout.LayoutCoordinates

object ObservePositionLambda : (LayoutCoordinates) -> Unit {
    // No-op.
    override fun invoke(it: LayoutCoordinates) {
    }
}
