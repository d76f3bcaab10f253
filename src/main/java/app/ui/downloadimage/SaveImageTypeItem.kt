/*
 * Draws one selectable save-type row from an ImageItem: its icon, name and description on the
 * left, and on the right a tick badge, a crown badge or nothing. The isSelected flag drives both
 * the left-hand tints and the choice of right-hand badge. A tap anywhere on the row passes the
 * same ImageItem back to onClick. The row keeps no state of its own, so a caller must supply an
 * updated ImageItem to change what is shown.
 */
package app.ui.downloadimage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mirator.aiart.R
import app.image.util.noRippleClickable
import app.text.RegularText
import app.text.SemiBoldText
import app.theme.ThemeColors
import v2.ImageItem

/**
 * hideCrown only suppresses the crown badge and has no effect on the tick. The default onClick
 * ignores taps, so without a handler the row still draws but a press does nothing.
 */
@Composable
fun SaveImageTypeItem(
    saveImageType: ImageItem,
    hideCrown: Boolean = false,
    onClick: (ImageItem) -> Unit = {},
) {
    // Modifiers apply in order, so padding comes after the click handler and the background. This
    // puts the 16dp inset inside both the tap area and the transparent fill. SpaceBetween pushes
    // the badge to the far end.
    Row(
        Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .noRippleClickable { onClick(saveImageType) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The selection flag is read once and reused for the icon and name tints, so both
            // switch together. The description keeps the same color either way.
            val selected = saveImageType.isSelected
            Icon(
                painter = painterResource(id = saveImageType.icon),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = if (selected) MaterialTheme.ThemeColors().o
                else MaterialTheme.ThemeColors().j
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                SemiBoldText(
                    text = saveImageType.name,
                    color = if (selected) MaterialTheme.ThemeColors().o
                    else MaterialTheme.ThemeColors().i,
                    fontSize = 16.sp
                )
                RegularText(
                    text = saveImageType.description,
                    color = MaterialTheme.ThemeColors().j,
                    fontSize = 12.sp
                )
            }
        }
        // The tick badge takes precedence. When isSelected is true the crown never shows, even if isPremium is set
        // and hideCrown is false.
        if (saveImageType.isSelected)
            // The tick badge has the same 28 by 34dp size as the crown badge, so switching between
            // the two states keeps the trailing slot the same size.
            Box(
                modifier = Modifier
                    .height(28.dp)
                    .width(34.dp)
                    .background(MaterialTheme.ThemeColors().n, RoundedCornerShape(34.dp))
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_tick), contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.Center),
                    tint = MaterialTheme.ThemeColors().d

                )
            }
        else if (saveImageType.isPremium && !hideCrown)
            // The crown needs isPremium true, isSelected false and hideCrown false. Otherwise the trailing slot
            // stays empty and SpaceBetween leaves only the left group.
            Box(
                modifier = Modifier
                    .height(28.dp)
                    .width(34.dp)
                    .background(MaterialTheme.ThemeColors().f, RoundedCornerShape(34.dp))
            ) {
                // The crown glyph is drawn at 18dp, larger than the 14dp tick, inside a box of the
                // same size.
                Icon(
                    painter = painterResource(id = R.drawable.ic_crown), contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .align(Alignment.Center),
                    tint = MaterialTheme.ThemeColors().i

                )
            }

    }

}
