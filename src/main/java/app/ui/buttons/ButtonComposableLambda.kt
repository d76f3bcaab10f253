/*
 * Wraps two button composables as one storable composable lambda. It keeps the arguments it was
 * built with and draws one of the two when invoked, chosen by kind.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import melbera.ui.components.CropOptionSelectable

class ButtonComposableLambda(
        private val enabled: Boolean,
        private val text: String,
        private val onClick: () -> Unit,
        private val modifier: Modifier,
        private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // kind 0 recomposes the rewarded action button, any other value the crop option
        return when (kind) {
            // RewardedActionButton gets the negation of enabled, while CropOptionSelectable below
            // gets the flag unchanged.
            0 -> RewardedActionButton(modifier, !enabled, text, onClick)
            else -> CropOptionSelectable(modifier, enabled, text, onClick)
        }
    }
}
