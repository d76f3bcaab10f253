/*
 * Draws the text of a continue button, centred in a box that fills the button, using the theme's
 * buttonContent colour at 17sp.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText
import app.theme.appColors

class SimpleContinueButtonContent(val text: String) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The ColumnScope is not used. The full-size Box is what lets align(Center) centre the
        // text on the whole button.
        Box(
                modifier = Modifier.fillMaxSize()
        ) {
            // The colour comes from the theme here, unlike the fixed black of the outlined
            // variant.
            SemiBoldText(
                    text = text,
                    color = MaterialTheme.appColors().buttonContent,
                    fontSize = 17.sp,
                    modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
