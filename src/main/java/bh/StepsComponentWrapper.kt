/*
 * Holds every StepsComponent argument as a field and replays them unchanged whenever invoke runs
 * inside a composition.
 */
package bh

import androidx.compose.runtime.Composable

/** Re-runs [StepsComponent] with the captured arguments. */
class StepsComponentWrapper(
    private val onStepsChange: (Any) -> Unit,
    private val enabled: Boolean,
    private val stepSize: Float,
    private val showWarning: Boolean,
    private val onNsfwToggle: () -> Unit,
    private val onDismiss: () -> Unit,
    private val flagI: Boolean,
    private val flagJ: Boolean,
    private val flagK: Boolean,
) {

    /**
     * Composable, so it can be called only from another composable.
     */
    @Composable
    fun invoke() {
        // Named arguments mean field order need not match the parameters. Every parameter is
        // passed, so StepsComponent's defaults never apply here.
        StepsComponent(
            onStepsChange = onStepsChange,
            enabled = enabled,
            stepSize = stepSize,
            showWarning = showWarning,
            onNsfwToggle = onNsfwToggle,
            onDismiss = onDismiss,
            flagI = flagI,
            flagJ = flagJ,
            flagK = flagK,
        )
    }
}
