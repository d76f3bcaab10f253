/*
 * Draws one selectable purchase option as a 101dp rounded card holding a selection marker above
 * the package name. The selected flag switches the border, fill, marker and text colours together,
 * and a tap anywhere on the card reports back through onSelect. The currency and price parameters
 * are not read in this body.
 */
package premium.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mirator.aiart.R

import app.text.BoldText
import app.theme.AppColors
import app.theme.themeColors

@Composable
 fun PremiumPackageItem(modifier: Modifier = Modifier, name:String,currency:String,price: String, selected: Boolean = false, onSelect: () -> Unit) {
    // When selected, the border and the fill share AppColors.Highlight, so the outline blends into
    // the card instead of standing out.
    val boder = if (selected) AppColors.Highlight else MaterialTheme.themeColors.border
    val backgroundColor = if (selected) AppColors.Highlight else MaterialTheme.themeColors.surface
    // Modifier order matters here: the border is drawn on the outer bounds, then clip rounds the
    // background and the click ripple, and padding comes last so the whole 101dp card stays
    // tappable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(101.dp)
            .border(1.dp, color = boder, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .clickable { onSelect() }
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        if (selected) {
            // The tick sits in a black 20dp circle; 4dp padding leaves a 12dp icon tinted with
            // AppColors.TickTint.
            Image(painter = painterResource(R.drawable.tick_sharp), contentDescription = "", modifier = Modifier
                .size(20.dp)
                .clip(
                    CircleShape
                )
                .background(Color.Black)
                .padding(4.dp), colorFilter = ColorFilter.tint(AppColors.TickTint))
        } else {
            // An empty ring of the same 20dp size keeps the name from moving when the selection
            // changes.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .border(2.dp, color = MaterialTheme.themeColors.content, CircleShape)
            )
        }

        // Only the first character is capitalised, so "monthly plan" shows as "Monthly plan".
        // Black text is used when selected to contrast with the highlight fill.
        BoldText(
            text =name.replaceFirstChar {
                it.uppercase()
            },
            color = if (selected) Color.Black else MaterialTheme.themeColors.content,
            fontSize = 17.sp,

        )
    }
}
