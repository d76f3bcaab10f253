/*
 * When invoked with a placement scope, places the captured placeable at that scope's origin.
 */
package app.ui.actions

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class PlaceableLambda(@JvmField val placeable: Placeable) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        with(p1 as Placeable.PlacementScope) {
            placeable.place(0, 0)
        }
    }
}
