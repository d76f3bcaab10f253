/*
 * Acts as a restart function: the Compose runtime calls it with a Composer, and it rebuilds the
 * stored call and runs it against that Composer. The suppressions at the top let the file call
 * updateChangedFlags from the runtime despite its restricted visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds the arguments of one BeldeRexComponent call so that call can be rerun with identical
 * values.
 */
class CfgComponentRecomposer(
    private val isEnabled: Boolean,
    private val isChecked: Boolean,
    private val isSelected: Boolean,
    private val isExpanded: Boolean,
    private val onClick: () -> Unit,
    private val onStrengthChange: (Boolean) -> Unit,
    private val onReset: () -> Unit,
    private val showSwitch: Boolean,
    private val enableResize: Boolean,
    private val onResetClick: () -> Unit,
    private val autoResetEnabled: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val content: @Composable () -> Unit = { BeldeRexComponent(
            isEnabled,
            isChecked,
            isSelected,
            isExpanded,
            onClick,
            onStrengthChange,
            onReset,
            showSwitch,
            enableResize,
            onResetClick,
            autoResetEnabled
        ) }
        // OR-ing 1 into changed sets the lowest bit, which forces the rerun instead of allowing a
        // skip; for example, 6 becomes 7. updateChangedFlags then adjusts the flag bits before
        // they are passed on.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
    }
}
