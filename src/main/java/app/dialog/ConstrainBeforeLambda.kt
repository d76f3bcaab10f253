/*
 * Pins a composable to its parent's top and stretches it from the parent's start to 8dp before the
 * reference's start.
 */
package app.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBeforeLambda(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(constraintScope.parent.top)
        constraintScope.start.linkTo(constraintScope.parent.start)
        // The margin keeps an 8dp gap between this element and the reference.
        constraintScope.end.linkTo(anchor = reference.start, margin = 8.dp)
        constraintScope.width = Dimension.fillToConstraints
    }
}
