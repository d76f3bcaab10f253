/*
 * Stores a modifier and changed flags so a composable can be run again with a new Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.batchresult.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.drawer.ui.DrawerHeaderSection
import kotlin.jvm.functions.Function2

// Recompose callback shared by two composables; kind picks the one to call again
class ResultScreenLambda(
    val modifier: Modifier,
    val changedFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        when(kind) {
            // Kind 0 selects the content screen and any other value the drawer header; the flags
            // get their lowest bit set first.
            0 -> ScreenContentLoadingState.Content(modifier, p1, updateChangedFlags(changedFlags or 1))
            else -> DrawerHeaderSection.H1(modifier, p1, updateChangedFlags(changedFlags or 1))
        }
    }
}
