/*
 * Renders a tab's title as 16 sp text, passing Color.Unspecified so no fixed color is set here.
 */
package app.cyvonor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.cyvonor.model.TabSection
import app.text.RegularText

class TabLabelLambda(
    val item: TabSection,
) {
    @Composable
    operator fun invoke() {
        RegularText(
            text = item.title,
            color = Color.Unspecified,
            fontSize = 16.sp,
        )
    }
}
