/*
 * Captures every argument of a customSlider call, including the value callback, the range and the
 * colors, and repeats the call when invoked with a Composer. The Int the caller supplies is not
 * used; the flag words come from the stored details, loadOptions and color3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.slider

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class SliderWrapperLambda(
    val trackWidth: Float,
    val thumbHeight: (Composer, Int) -> Unit,
    val reverse: (Float) -> Unit,
    val border: Modifier,
    val minTick: Boolean,
    val maxTick: ClosedFloatingPointRange<Float>,
    val defaultBackgroundColor: Int,
    val defaultSelectedColor: () -> Unit,
    val thumbColor: Dp,
    val focusIndicatorColor: Dp,
    val minRatio: BorderStroke?,
    val enabled: Boolean,
    val tickFractions: Boolean,
    val showLabel: Color,
    val tickGap: Color,
    val attrName: Color,
    val details: Int,
    val loadOptions: Int,
    val color3: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, force: Int) {
        // details is or-ed with 1 before updateChangedFlags, which sets bit 0 of the first flag
        // word. loadOptions goes through updateChangedFlags alone, and color3 is passed unchanged
        // as the last argument.
        customSlider(
            trackWidth,
            thumbHeight,
            reverse,
            border,
            minTick,
            maxTick,
            defaultBackgroundColor,
            defaultSelectedColor,
            thumbColor,
            focusIndicatorColor,
            minRatio,
            enabled,
            tickFractions,
            showLabel,
            tickGap,
            attrName,
            composer,
            updateChangedFlags(details or 1),
            updateChangedFlags(loadOptions),
            color3
        )
    }
}
