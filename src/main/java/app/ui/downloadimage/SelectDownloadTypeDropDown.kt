/*
 * Draws the collapsed selector bar showing the current save type's icon and name, with a down
 * arrow at the far end. The bar holds no state and opens nothing itself: a tap anywhere on it only
 * calls onClick. The caller therefore owns any menu and must pass a new ImageItem to change the
 * label.
 */
package app.ui.downloadimage

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mirator.aiart.R
import app.text.SemiBoldText
import app.theme.ThemeColors
import v2.ImageItem

/**
 * onClick defaults to the shared NoOpAction instance. Without a handler, the bar still reacts to a
 * press but nothing follows.
 */
@Composable
fun SelectDownloadTypeDropDown(
    currentSelectedSaveImageType: ImageItem,
    onClick: () -> Unit = NoOpAction.instance,
) {

    // clip comes before background and clickable, so the fill and the press indication both stay
    // inside the 16dp rounded shape. The border repeats that shape so the outline follows the same
    // corners. The height is fixed at 54dp whatever the content.
    Row(
        Modifier
            .fillMaxWidth()
            .height(54.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.ThemeColors().b)
            .border(
                width = 1.dp,
                color = MaterialTheme.ThemeColors().t,
                shape = RoundedCornerShape(16.dp)
            ) .clickable {
            onClick()
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only this left group is inset 16dp from the start edge.
        Row(
            modifier = Modifier.padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is the same icon resource used by the matching list row, drawn here at 17dp
            // with one fixed tint whatever the selection.
            Icon(
                painter = painterResource(id = currentSelectedSaveImageType.icon),
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = MaterialTheme.ThemeColors().j
            )
            Spacer(modifier = Modifier.width(8.dp))
            SemiBoldText(text = currentSelectedSaveImageType.name, fontSize = 16.sp)
        }
        // SpaceBetween places the arrow at the end. It has no size or padding modifier, so Icon's
        // default sizing applies and it sits flush against the end edge.
        Icon(
            painter = painterResource(id = R.drawable.arrow_downward), contentDescription = null,  tint = MaterialTheme.ThemeColors().i)
    }

}
