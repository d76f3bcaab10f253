package app.speech.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centers the constrained element horizontally and vertically against the parent.
 */
internal val CenterConstraint: ConstrainScope.() -> Unit = {
    centerHorizontallyTo(parent)
    centerVerticallyTo(parent)
}
