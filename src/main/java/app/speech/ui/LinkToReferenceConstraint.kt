package app.speech.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centers the constrained element vertically in the parent and links both
 * its start and end to the start of [ref] with a 2 dp margin.
 */
internal fun LinkToReferenceConstraint(
    ref: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit {
    return {
        centerVerticallyTo(parent)
        // Start and end both link to ref.start, so the element straddles ref's start edge. The
        // equal 2 dp margins cancel.
        start.linkTo(ref.start, margin = 2.dp)
        end.linkTo(ref.start, margin = 2.dp)
    }
}
