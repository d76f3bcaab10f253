/*
 * Draws a full-width selection bar on the theme background, with a cross icon and an "N Selected"
 * label on the left and a bin icon on the right. The composable holds no state, so the caller
 * supplies the count and reacts to both callbacks. A tap on the cross calls onSelect, and a tap on
 * the bin calls onDelete. Both callbacks default to no-op objects, so the bar can be shown with no
 * arguments and then reads "0 Selected".
 */
package negativeprompt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import app.text.RegularText
import app.theme.appColors
import com.mirator.aiart.R

/**
 * The count is shown exactly as passed, with no range check, so a negative value prints as is.
 */
@Composable
internal fun DeleteNegativePromptsComponent(
    selectedCount: Int = 0,
    onSelect: () -> Unit = EmptyUnitLambda,
    onDelete: () -> Unit = EmptyVoidLambda
) {
    // The Box paints the theme background across the whole width behind the bar's contents.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.background)
    ) {
        // SpaceBetween pushes the cross-and-count group to the start and the bin to the end, with
        // a 16dp inset on every side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // wrapContentWidth keeps this group only as wide as its two children, which sit 15dp
            // apart.
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only this 15dp icon responds to taps for onSelect. Its null contentDescription
                // leaves it without a label for accessibility services.
                Icon(
                    painter = painterResource(R.drawable.ic_cross),
                    contentDescription = null,
                    modifier = Modifier
                        .size(15.dp)
                        .clickable { onSelect() },
                    tint = MaterialTheme.appColors.content
                )
                // This is plain string interpolation with no plural handling, so a selectedCount
                // of 3 shows "3 Selected" and 1 shows "1 Selected".
                RegularText(
                    text = "$selectedCount Selected",
                    color = MaterialTheme.appColors.content,
                    fontSize = 18.sp,
                    lineHeight = 16.74.sp,
                )
            }
            // Only this 24dp icon triggers onDelete, so its tap area is just the icon's size.
            Icon(
                painter = painterResource(R.drawable.ic_bin),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onDelete() },
                tint = MaterialTheme.appColors.content
            )
        }
    }
}
