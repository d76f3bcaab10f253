@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Runs a composable call again from a recomposition callback: the call, written as a composable
 * lambda, gets the composer and the saved changed flags with their lowest bit set.
 */
internal fun replayComposable(composer: Composer, changedFlags: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
}
