/*
 * Stores the arguments of a track call and repeats that call when invoked with a Composer,
 * ignoring the Int argument it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class SliderHelperLambda(
    val modifier: Modifier,
    val other: Float,
    val loadOptions: List<Float>,
    val showLabel: Float,
    val endX: Float,
    val ticks: Float,
    val bottomSheet: Boolean,
    val tickMin: Boolean,
    val zipValue: Brush?,
    val strokeWidth: Float,
    val trackHeight: Boolean,
    val color: Color,
    val color2: Color,
    val draw: Int,
    val sizes: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, force: Int) {
        // draw is or-ed with 1 before updateChangedFlags, so bit 0 of the first flag word is
        // always set on the replay. sizes goes through updateChangedFlags without that extra bit.
        track(
            modifier,
            other,
            loadOptions,
            showLabel,
            endX,
            ticks,
            bottomSheet,
            tickMin,
            zipValue,
            strokeWidth,
            trackHeight,
            color,
            color2,
            composer,
            updateChangedFlags(draw or 1),
            updateChangedFlags(sizes)
        )
    }
}
