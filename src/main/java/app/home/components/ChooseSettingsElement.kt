/*
 * Draws a full-width, 56dp-tall row with the advanced settings label on the left and an arrow icon
 * on the right, and passes taps to the caller through onClick. It holds no state, so the caller
 * decides what a tap does.
 */
package app.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText
import app.theme.appColors
import com.mirator.aiart.R

@Composable
fun ChooseSettingsElement(
    onClick: () -> Unit
) {
    // The order of modifiers matters: the 20dp horizontal padding comes before background and
    // clickable, so both the colored area and the tap target are inset 20dp on each side, while
    // the later 16dp end padding sits inside them.
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(MaterialTheme.appColors.elementBackground)
            .clickable { onClick() }
            .padding(end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16dp start padding matches the row's 16dp end padding, so the label and icon are
        // equally far from the colored edges.
        SemiBoldText(
            modifier = Modifier
                .padding(start = 16.dp),
            text = stringResource(R.string.advanced_settings),
            fontSize = 16.sp,
            color = MaterialTheme.appColors.primaryText,
        )


        // Size is set before padding, so the 24dp box leaves 12dp for the glyph, and rotate(90f)
        // turns it a quarter turn clockwise.
        Icon(
            painter = painterResource(id = R.drawable.half_arrow_forward),
            tint = MaterialTheme.appColors.iconTint,
            modifier = Modifier
                .size(24.dp)
                .padding(6.dp)
                .rotate(90f),
            contentDescription = ""
        )
    }

}
