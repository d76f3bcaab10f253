/*
 * Shows a prompt string inside a fixed-height, bordered box, and the text scrolls vertically when
 * it does not fit. Callers pass an outer modifier and the text, and the empty default gives an
 * empty box.
 */
package app.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.MediumText
import app.theme.appColors

@Composable
fun ResultScreenPrompt(
    modifier: Modifier = Modifier,
    text: String = ""
) {
    // The 110dp height is set after the outer 16dp side padding and before the inner 17dp padding,
    // so the text area is 110 - 2 × 17 = 76dp tall, which at a 17sp line height and default font
    // scale fits four full lines before scrolling starts.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(110.dp)
            .background(color = MaterialTheme.appColors.promptBackground)
            .border(
                1.5.dp,
                MaterialTheme.appColors.promptBorder,
                RoundedCornerShape(16.dp)
            )
            .padding(17.dp),
        horizontalArrangement = Arrangement.Start
    ) {

        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // rememberScrollState keeps the scroll position across recompositions, so a long
            // prompt stays where the user scrolled it inside the fixed area.
            MediumText(
                text = text,
                fontSize = 14.sp,
                color = MaterialTheme.appColors.promptText,
                lineHeight = 17.sp,
                modifier = Modifier.verticalScroll(rememberScrollState())
            )
        }
    }
}
