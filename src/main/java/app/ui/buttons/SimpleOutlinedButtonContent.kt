/*
 * Draws the text of an outlined button, centred in a box that fills the button. It uses fixed
 * black at 16sp, so its colour does not follow the theme.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText

class SimpleOutlinedButtonContent(
        val text: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The ColumnScope argument is not used. Centring depends on this Box filling the whole
        // button.
        Box(
                modifier = Modifier.fillMaxSize()
        ) {
            SemiBoldText(
                    text = text,
                    color = Color.Black,
                    fontSize = 16.sp,
                    modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
