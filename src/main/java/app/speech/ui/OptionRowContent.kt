/*
 * Renders a full-width row with a semibold label at the start and a right-arrow icon at the end,
 * both drawn in the same tint color, with 18 dp padding on every side. It is a ColumnScope
 * extension, so it can only be called inside a Column-style parent, though it uses no scope
 * members.
 */
package app.speech.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.aiart.R
import app.text.SemiBoldText

@Composable
fun ColumnScope.OptionRowContent(label: String, tint: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SemiBoldText(text = label, color = tint, fontSize = 16.sp)
        // The icon is decorative, so it has no content description, and the tint color filter
        // recolors it to match the label.
        Image(
            painter = painterResource(R.drawable.arrow_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(tint)
        )
    }
}
