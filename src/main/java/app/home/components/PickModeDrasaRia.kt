/*
 * Shows a "choose mode" heading above a rounded card that displays the current mode's name and a
 * "change mode" hint with a forward arrow. A tap anywhere on the card calls onClick. The component
 * holds no state and only reflects the mode it is given.
 */
package app.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Mode
import app.text.SemiBoldText
import app.theme.ThemeColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.mirator.aiart.R

@Composable
fun PickModeDrasaRia(
    modifier: Modifier = Modifier,
    mode: Mode? = null,
    onClick: () -> Unit,
) {

    Column(Modifier,
        verticalArrangement = Arrangement.Top) {

        // The caller's modifier is applied to this heading and not to the Column, so modifiers
        // passed in change only the heading text.
        SemiBoldText(modifier = modifier.padding(start = 8.dp), text = stringResource(id = R.string.choose_mode), fontSize = 16.sp)

        // Clip comes before background and clickable, so both the fill and the press ripple follow
        // the 20dp rounded corners. The end padding comes after clickable, so that strip still
        // responds to taps.
        Row(modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(ThemeColors.appColors(MaterialTheme).cardBackground)
            .clickable { onClick() }
            .padding(end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically){

            // The card uses SpaceBetween, so this group sits at the start and the hint group at
            // the end. With no name to show, this Row is empty and the hint still stays at the
            // end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Nothing is drawn here when mode is null or its displayName is null.
                mode?.displayName?.let {
                    SemiBoldText(
                        Modifier.padding(start = 16.dp),
                        it, fontSize = 16.sp
                    )
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                SemiBoldText(
                    Modifier.padding(end = 9.dp),
                    stringResource(id = R.string.change_mode),
                    color = ThemeColors.appColors(MaterialTheme).secondaryText,
                    fontSize = 14.sp
                )
                // The 6dp padding inside the 24dp size leaves the arrow drawn in a 12dp square
                // while it still takes a 24dp slot.
                Icon(
                    painter = painterResource(id = R.drawable.half_arrow_forward),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(6.dp),
                    tint = ThemeColors.appColors(MaterialTheme).iconTint
                )
            }
        }
    }
}
