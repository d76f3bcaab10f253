/*
 * Stores the arguments of one of two button composables so the call can be replayed later with the
 * same modifier, enabled state, click handler and saved change flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition callback that calls customizeButton (kind 0) or variateButtonBlack (kind 1) again.
internal class ButtonClickContent private constructor(private val kind: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The two constructors differ only in the order of their first two parameters: Modifier first
     * gives kind 0, Boolean first gives kind 1. Swapping these two arguments silently selects the
     * other button.
     */
    constructor(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, changedFlags: Int, flags: Int) :
            this(0, modifier, onClick, enabled, changedFlags, flags)

    constructor(enabled: Boolean, modifier: Modifier, onClick: () -> Unit, changedFlags: Int, flags: Int) :
            this(1, modifier, onClick, enabled, changedFlags, flags)

    /**
     * The changed value from the runtime is not used; the flags captured at construction are
     * passed instead.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> replayComposable(composer, changedFlags) { CustomizeButton(modifier, enabled, onClick) }
            else -> replayComposable(composer, changedFlags) { VariateButtonBlack(enabled, modifier, onClick) }
        }
    }
}
