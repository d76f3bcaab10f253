/*
 * Captures the arguments of one ResultScreen call as a (Composer, Int) function, so invoking it
 * repeats that call with the supplied composer. The Suppress lets the code reach
 * updateChangedFlags, which Compose keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ToggleCircleButtonUpdate(
     val modifier: Modifier,
     val checked: Boolean,
     val enabled: Boolean,
     val title: String,
     val subtitle: String,
     val dismissable: Boolean,
     val onClick: () -> kotlin.Unit,
     val changedFlags: Int,
     val defaultFlags: Int,
): (androidx.compose.runtime.Composer, Int) -> kotlin.Unit {
     override fun invoke(p1: Composer, p2: Int) {
          // p2 is ignored. Or-ing 1 into the saved changed flags sets their lowest bit before
          // updateChangedFlags adjusts them, while the default flags pass through unchanged.
          ResultScreen(
               modifier = this.modifier,
               checked = this.checked,
               enabled = this.enabled,
               title = this.title,
               subtitle = this.subtitle,
               dismissable = this.dismissable,
               onClick = this.onClick,
               composer = p1,
               changed = updateChangedFlags(this.changedFlags or 1),
               default = defaultFlags
          )
     }
}
