/*
 * Wraps a single text string as a (Composer, Int) content lambda, and the variant picks
 * DisclaimerBottomSheet, ToggleButton, SaveDisclaimerBottomSheet or an inline semibold label. The
 * three named composables get flags from changedFlagsSeed with its lowest bit set. Variants other
 * than 0, 1 and 2 fall through to SaveDisclaimerBottomSheet.
 */
package app.bottomsheet

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.sp

import app.bottomsheet.SaveDisclaimerBottomSheet
import app.text.SemiBoldText
import theme.colors

internal class TextLabelContent(
    private val text: String,
    private val changedFlagsSeed: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        when (variant) {
            0 -> DisclaimerBottomSheet(text, p0, updateChangedFlags(changedFlagsSeed or 0b1))
            1 -> ToggleButton(text, p0, updateChangedFlags(changedFlagsSeed or 0b1))
            // The inline label uses the hint color at 15sp and is called with the incoming
            // composer and p1 unchanged.
            2 -> {
                val content: @Composable () -> Unit = {
                    SemiBoldText(
                        text = text,
                        color = MaterialTheme.colors.hint,
                        fontSize = 15.sp,
                    )
                }
                @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                (content as (Composer, Int) -> Unit)(p0, p1)
            }
            else -> SaveDisclaimerBottomSheet(text, p0, updateChangedFlags(changedFlagsSeed or 0b1))
        }
    }
}
