/*
 * Two Material 3 buttons that both carry the Generate label: ActionButton shows only the label,
 * and ExpandedActionButton can put a 20 dp ad icon before it. Both use a 16 dp rounded shape, the
 * theme's primary colour as container and the background colour for the label, and pass enabled
 * and onClick straight to Button.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText
import app.theme.appColors
import com.mirator.aiart.R

/**
 * The home's Generate button; enabled decides whether it can be tapped.
 */
@Composable
fun ActionButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    // Only the enabled container colour is set; when enabled is false, Button falls back to
    // ButtonDefaults' disabled colours and does not react to taps.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.appColors.primary)
    ) {
        SemiBoldText(text = stringResource(R.string.button_generate), color = MaterialTheme.appColors.background, fontSize = 18.sp)
    }
}

/**
 * The Generate button of a user who watches an ad first (watchAd shows the ad mark).
 */
@Composable
fun ExpandedActionButton(modifier: Modifier, enabled: Boolean, watchAd: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.appColors.primary)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With watchAd false, neither the icon nor the spacer is added, so the label sits
            // alone as in ActionButton; with true, the icon and an 8 dp gap come first, centred
            // vertically on the label.
            if (watchAd) {
                Icon(painterResource(R.drawable.watch_ad_icon), contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
            }
            SemiBoldText(text = stringResource(R.string.button_generate), color = MaterialTheme.appColors.background, fontSize = 18.sp)
        }
    }
}
