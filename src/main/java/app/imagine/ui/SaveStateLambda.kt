/*
 * Makes popUpTo keep popped entries' state so restoreState can bring it back.
 */
package app.imagine.ui

import androidx.navigation.PopUpToBuilder

object SaveStateLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(p0: PopUpToBuilder) {
        p0.saveState = true
    }
}
