/*
 * Holds one prompt item's display values and renders them as a padded column, with the prompt text
 * first and then a tag badge that appears only when tagCount is positive. Rendering runs through a
 * member extension invoke on ColumnScope, so it is called from inside a Column, for example
 * with(card) { invoke() }. The isSelected flag only changes the badge's background, switching
 * between two theme colors. The icon and the count keep the tagContent color either way.
 */
package negativeprompt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.width
import app.text.SemiBoldText
import app.theme.appColors
import com.mirator.aiart.R

/**
 * All properties are read-only vals, so showing different data means building a new instance.
 */
class NegativeDrataNiaItemCardContent(
    val prompt: String,
    val index: Int,
    val tagCount: Int,
    val isSelected: Boolean
) {
    /**
     * As a member extension, this can run only where both the instance and a ColumnScope receiver
     * are in scope. The body itself never uses that receiver.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The 16dp padding frames the card's content, and the 8dp spacing separates the prompt
        // from the badge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // No line limit is set, so a long prompt wraps onto more lines and makes the card
            // taller.
            SemiBoldText(
                text = prompt,
                color = MaterialTheme.appColors.title,
                fontSize = 16.sp,
                lineHeight = 22.sp,
            )
            // A tagCount of zero or less skips the badge entirely, leaving only the prompt in the
            // column.
            if (tagCount > 0) {
                // The badge has a fixed 100dp width, and selection changes only its background
                // color.
                Box(
                    modifier = Modifier.wrapContentSize().width(100.dp).background(
                        if (!isSelected)
                            MaterialTheme.appColors.tagBackground
                        else
                            MaterialTheme.appColors.tagBackgroundSelected
                    )
                ) {
                    // The icon and count are centered inside the 100dp box, with 12dp horizontal
                    // and 8dp vertical padding around them.
                    Row(
                        modifier = Modifier.wrapContentSize()
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                            .align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_tag_filled),
                            contentDescription = "tagIcom",
                            modifier = Modifier.size(22.dp),
                            tint = MaterialTheme.appColors.tagContent
                        )
                        // The count is shown as a plain decimal string, so a tagCount of 5
                        // displays "5".
                        SemiBoldText(
                            text = tagCount.toString(),
                            color = MaterialTheme.appColors.tagContent,
                            fontSize = 16.sp,
                            lineHeight = 22.sp,
                        )
                    }
                }
            }
        }
    }


}
