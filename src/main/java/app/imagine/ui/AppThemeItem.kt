/*
 * Renders one theme choice: a 115 by 110 dp image with 16 dp rounded corners, an 8 dp gap, then
 * its title. Selection drives both colors: a selected item gets a 3 dp accent border and an accent
 * title, an unselected one a transparent border and primary text. Tapping the image box, without a
 * ripple, hands the whole item to onItemClicked. The composable holds no state, so the caller must
 * flip selected for the highlight to move.
 */
package app.imagine.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.RegularText
import app.theme.appColors
import androidx.compose.foundation.layout.Spacer
import app.image.util.noRippleClickable
import unnamed.ComposeHelpers.roundedCorners

@Composable
fun AppThemeItem(
    appThemeItem: AppThemeBottomSheetItem,
    onItemClicked: (AppThemeBottomSheetItem) -> Unit
) {
    val borderColor = if (appThemeItem.selected) MaterialTheme.appColors.accent else Color.Transparent
    // The border is always applied, so selection only swaps its color, and its 16 dp shape matches
    // the icon's rounded corners.
    val strokeModifier = Modifier.border(BorderStroke(3.dp, borderColor), shape = RoundedCornerShape(16.dp))
    val iconModifier = roundedCorners(
        16.dp,
        Modifier
            .width(115.dp)
            .height(110.dp)
    )
    val titleTextColor = if (appThemeItem.selected) MaterialTheme.appColors.accent else MaterialTheme.appColors.textPrimary
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = iconModifier
                .then(strokeModifier)
                .noRippleClickable {
                    onItemClicked.invoke(appThemeItem)
                }
        ) {
            Image(
                painter = painterResource(appThemeItem.image),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
            )
        }
        Spacer(Modifier.height(8.dp))
        RegularText(text = appThemeItem.title, color = titleTextColor, fontSize = 14.sp, lineHeight = 24.sp)
    }
}
