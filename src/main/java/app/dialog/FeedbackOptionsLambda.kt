/*
 * Holds the enabled and selected flags and two callbacks, and passes them unchanged to
 * PositiveNegativeButtons when composed.
 */
package app.dialog

import androidx.compose.runtime.Composable

class FeedbackOptionsLambda(
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        PositiveNegativeButtons(
            isEnabled,
            isSelected,
            onPrimary,
            onSecondary
        )
    }
}
