/*
 * Renders one sheet button. The color value fills the icon argument, and alpha becomes a size in
 * dp.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
internal class LabelContent(private val text: String, private val color: Int,
  private val alpha: Float, private val onClick: ()->Unit) {
    @Composable operator fun invoke() = UnclipDicardBottomSheetButton(text, color, alpha.dp, onClick)
}
