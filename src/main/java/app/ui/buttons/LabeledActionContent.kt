@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition callback that calls IAPContinueButton again.
internal class LabeledActionContent(
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The runtime's `changed` is ignored, and
        // the saved flags get their lowest bit set.
        replayComposable(composer, changedFlags) { IAPContinueButton(modifier, enabled, title, subtitle, onClick) }
    }
}
