/*
 * Shows a fixed empty-state panel for saved negative prompts: a centred icon, a title, a subtitle
 * and a pill-shaped "No History Yet" badge, stacked in a column 300dp tall. It takes no data. Only
 * the caller's modifier varies, and every colour comes from the app theme.
 */
package negativeprompt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.aiart.R
import app.text.SemiBoldText
import theme.appColors

@Composable
public fun NoNegativeDrataNia(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, and full width, 300dp height and the theme
    // background are appended after it.
    val modifier2 = modifier.fillMaxWidth().height(300.dp).background(MaterialTheme.appColors().background)
    // Centre arrangement keeps the whole stack vertically centred within the fixed 300dp height.
    Column(modifier = modifier2, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and rely on the text below.
        Icon(painter = painterResource(id = R.drawable.ic_history_rewind), contentDescription = null, modifier = Modifier.size(44.dp), tint = MaterialTheme.appColors().secondaryText)
        // The spacers leave gaps of 16, 2 and 24 dp between the icon, the title, the subtitle and
        // the badge.
        Spacer(modifier = Modifier.height(16.dp))
        SemiBoldText(modifier = Modifier.fillMaxWidth(), text = "Saved Negative Prompts", textAlign = TextAlign.Center, color = MaterialTheme.appColors().primaryText, fontSize = 18.sp, lineHeight = 24.sp)
        Spacer(modifier = Modifier.height(2.dp))
        SemiBoldText(modifier = Modifier.fillMaxWidth(), text = "Your saved negative prompt will be shown here", textAlign = TextAlign.Center, color = MaterialTheme.appColors().secondaryText, fontSize = 14.sp, lineHeight = 20.sp)
        Spacer(modifier = Modifier.height(24.dp))
        // RoundedCornerShape(100) sets each corner to 100 percent, which is clamped to half the
        // smaller side, so the badge becomes a full pill. wrapContentSize makes it hug its text.
        val modifierB = Modifier.wrapContentSize().clip(RoundedCornerShape(100)).background(MaterialTheme.appColors().cardBackground)
        Box(modifier = modifierB) {
            // Padding applied inside the clipped background adds 16dp horizontal and 8dp vertical
            // space between the text and the pill's edge.
            SemiBoldText(modifier = Modifier.wrapContentSize().padding(horizontal = 16.dp, vertical = 8.dp).align(Alignment.Center), text = "No History Yet", textAlign = TextAlign.Center, color = MaterialTheme.appColors().chipText, fontSize = 16.sp, lineHeight = 26.sp)
        }
    }
}
