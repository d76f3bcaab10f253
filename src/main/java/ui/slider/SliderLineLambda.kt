/*
 * Repeats a thumb call with the stored modifier, width and color, setting bit 0 of the changed
 * flags and ignoring the Int passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class SliderLineLambda(
    val modifier: Modifier,
    val width: Dp,
    val color: Color,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        thumb(modifier, width, color, composer, updateChangedFlags(changed or 1))
    }
}
