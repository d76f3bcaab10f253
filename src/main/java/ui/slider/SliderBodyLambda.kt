/*
 * Captures the arguments of one sliderImpl call and makes that call again whenever it is invoked
 * with a Composer, so the same slider body can be composed again with identical inputs. The Int
 * passed to invoke is never read; the flag words come from the stored thumbColor, details and
 * loadInfo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.slider

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class SliderBodyLambda(
    val enabled: Boolean,
    val thumbRadius: Float,
    val startX: Float,
    val endX: Float,
    val minRatio: List<Float>,
    val trackWidth: Dp,
    val loadOptions: Float,
    val focusIndicatorColor: Boolean,
    val attrName: Boolean,
    val showLabel: BorderStroke?,
    val tickGap: Modifier,
    val tickFractions: Color,
    val defaultBackgroundColor: Color,
    val defaultSelectedColor: Color,
    val thumbColor: Int,
    val details: Int,
    val loadInfo: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, force: Int) {
        // thumbColor is or-ed with 1 before updateChangedFlags, so bit 0 of the first flag word is
        // always set on the replay. details goes through updateChangedFlags without that bit, and
        // loadInfo is passed as it is.
        sliderImpl(
            enabled, thumbRadius, startX, endX, minRatio, trackWidth, loadOptions,
            focusIndicatorColor, attrName, showLabel, tickGap,
            tickFractions, defaultBackgroundColor, defaultSelectedColor,
            composer, updateChangedFlags(thumbColor or 1), updateChangedFlags(details), loadInfo
        )
    }
}
