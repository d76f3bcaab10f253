/*
 * Holds an icon resource and a variant number, and its composable invoke emits one of five pieces
 * of UI, chosen by the variant.
 */
package app.ui.dialogs

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.bottomsheet.UnClipDiscardSheets
import app.home.prompt2.GeneratePromptHeadlineText
import app.speech.ui.TapAndHoldIndicator
import reflect.signatures.LoadingOverlay

class ScopedComposableLambda(
    private val iconRes: Int,
    private val variant: Int
) {
    @Composable
    fun invoke() {
        // Variants 0 to 3 map to fixed composables, and any other value shows TapAndHoldIndicator.
        // iconRes is read only for variant 3.
        when(variant) {
            0 ->
                LoadingOverlay.Overlay()
            1 ->
                UnClipDiscardSheets.DiscardInformationSection()
            2 -> {
                GeneratePromptHeadlineText()
            }
            3 -> {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "Navigation Icon"
                )
            }
            else -> {TapAndHoldIndicator()}
        }
    }
}
