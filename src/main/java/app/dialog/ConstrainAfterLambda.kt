/*
 * Constrains a composable to its parent's top and stretches it horizontally from the reference's
 * end to the parent's end.
 */
package app.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAfterLambda(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(constraintScope.parent.top)
        constraintScope.start.linkTo(reference.end)
        constraintScope.end.linkTo(constraintScope.parent.end)
        // fillToConstraints makes the width span exactly the gap between the start and end links.
        constraintScope.width = Dimension.fillToConstraints
    }
}
