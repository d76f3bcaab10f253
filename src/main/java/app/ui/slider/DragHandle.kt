package app.ui.slider

import androidx.compose.runtime.Composable
import app.ui.buttons.CfgStrengthSeekbar

/**
 * The strength slider at the top of the custom variation sheet (VariateSheetContent): shows [value]
 * on 0..1 and hands each value the user settles on to [dragOffset].
 */
@Composable
fun draghandle(dragOffset: (Float) -> Unit, value: Float) {
    CfgStrengthSeekbar(strength = value, onValueChange = dragOffset)
}
