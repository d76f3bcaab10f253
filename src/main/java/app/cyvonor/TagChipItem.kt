/*
 * Draws one removable chip for the tag at a given position in a lazy list: a pill with the tag
 * text and a small round cross button. Tapping the cross removes that tag from the shared
 * selectedTags list through TagToggleAction variant 0, so anything reading the list recomposes.
 */
package app.cyvonor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.aiart.R
import app.text.RegularText
import app.theme.themeColors

class TagChipItem(
    val tags: List<String>,
    val selectedTags: SnapshotStateList<String>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index comes from the lazy list and must be within tags. The tag is both shown and used
        // as the key of the remove action.
        val tag = tags[index]
        // A 100 dp radius fully rounds the pill's ends. Padding is 12 dp start, 6 top, 8 end and 6
        // bottom, leaving less room on the button side.
        Row(
            Modifier.clip(RoundedCornerShape(100.dp))
                .background(MaterialTheme.themeColors.outline).padding(
                    12.dp,
                    6.dp,
                    8.dp,
                    6.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RegularText(
                text = tag,
                color = MaterialTheme.themeColors.onSurface,
                fontSize = 14.sp,
            )
            Spacer(Modifier.width(6.dp))
            // A 20 dp circle with 4 dp padding leaves a 12 dp area for the cross icon.
            Box(
                Modifier.size(20.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.themeColors.accent)
                    .padding(4.dp)
            ) {
                // remember is keyed on the list and the tag, so a new action is built only when
                // the tag at this position changes.
                val onRemove = remember(selectedTags, tag) { TagToggleAction(selectedTags, tag, 0) }
                Icon(
                    painterResource(R.drawable.ic_cross),
                    "",
                    Modifier.clickable(onClick = onRemove),
                    MaterialTheme.themeColors.onSurface,
                )
            }
        }
    }
}
