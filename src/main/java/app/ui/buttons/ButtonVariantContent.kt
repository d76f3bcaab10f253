@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.home.ProButton

// Recomposition callback that calls the button composable selected by `kind` again.
internal class ButtonVariantContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * The runtime's `changed` argument is ignored. The saved flags, with the lowest bit set, are
     * passed on.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Every callee here takes `onClick` before `modifier`, the opposite order from
            // `ButtonClickContent`.
            0 -> generateMoreButtonBlack(onClick, modifier, composer, updateChangedFlags(changedFlags or 1), flags)
            1 -> goPremiumButton(onClick, modifier, composer, updateChangedFlags(changedFlags or 1), flags)
            2 -> removeAdsButtonVariate(onClick, modifier, composer, updateChangedFlags(changedFlags or 1), flags)
            3 -> removeWatermarkButton(onClick, modifier, composer, updateChangedFlags(changedFlags or 1), flags)
            4 -> tryAgainButton(onClick, modifier, composer, updateChangedFlags(changedFlags or 1), flags)
            // This callee lives in the dialogs package, not the buttons package.
            5 -> app.ui.dialogs.cancelCounterButton(onClick, modifier, composer, updateChangedFlags(changedFlags or 1), flags)
            else -> ProButton(onClick, modifier, composer, updateChangedFlags(changedFlags or 1), flags)
        }
    }
}
