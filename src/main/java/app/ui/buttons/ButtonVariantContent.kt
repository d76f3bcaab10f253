/*
 * Captures a modifier, click handler and change flags, then on each invocation switches on kind to
 * choose one of seven button composables and replays it through replayComposable with the captured
 * flags.
 */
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

    override operator fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0 to 5, including negative values, falls through to ProButton rather
        // than failing.
        when (kind) {
            // Kinds 0 to 4 take the modifier first, while kinds 5 and 6 take onClick first, so the
            // argument order depends on the target.
            0 -> replayComposable(composer, changedFlags) { GenerateMoreBtnBlack(modifier, onClick) }
            1 -> replayComposable(composer, changedFlags) { GoPremiumButton(modifier, onClick) }
            2 -> replayComposable(composer, changedFlags) { RemoveAdsButtonVariate(modifier, onClick) }
            3 -> replayComposable(composer, changedFlags) { RemoveWatermarkButton(modifier, onClick) }
            4 -> replayComposable(composer, changedFlags) { TryAgainButton(modifier, onClick) }
            5 -> replayComposable(composer, changedFlags) { app.ui.dialogs.cancelCounterButton(onClick, modifier) }
            else -> replayComposable(composer, changedFlags) { ProButton(onClick, modifier) }
        }
    }
}
