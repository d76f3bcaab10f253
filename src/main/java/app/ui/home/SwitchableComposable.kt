/*
 * Stores a button's click callback and enabled state and replays one of three buttons, chosen by
 * variant, when Compose invokes it with a Composer: 0 gives NextTextButton, 1
 * TopBarPinkApplyButton, any other value ToggleCircleButton. The @Composable lambda is called
 * through its (Composer, Int) form with changedFlags after bit 0 is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.home.components.ToggleCircleButton
import kotlin.jvm.functions.Function2

internal class SwitchableComposable(
    private val content: () -> Unit,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {

    /** Recomposes the selected button with the stored arguments. */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = { when (variant) {
            0 -> NextTextButton(enabled, content)

            1 -> TopBarPinkApplyButton(enabled, content)

            else -> ToggleCircleButton(enabled, content)
        } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}
