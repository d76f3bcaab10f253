/*
 * Draws a dialog card for one inspiration, stacked as Box layers in order: remote thumbnail, close
 * icon, a darkening gradient, then the action button and prompt text at the bottom. The caller's
 * onClose and onAction run only on icon and button taps.
 */
package app.home.inspiration

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import app.billing2.Settings
import app.model.Inspirations
import app.theme.appColors
import app.text.MediumText
import app.ui.actions.ImageLoader
import androidx.compose.ui.res.stringResource
import app.text.SemiBoldText
import app.theme.ThemeColors
import com.mirator.aiart.R

@Composable
fun InspirationDialogContent(item: Inspirations, onClose: () -> Unit, onAction: () -> Unit) {
    val view = LocalView.current
    // The cast needs a Compose Dialog as host; anywhere else it throws ClassCastException.
    val dialogWindowProvider = view.parent as DialogWindowProvider
    val window = dialogWindowProvider.window
    // Runs on each recomposition, setting how strongly the window darkens what lies behind the
    // dialog.
    window.setDimAmount(0.8f)

    // Shared by the card clip and the close icon's insets, keeping the icon clear of the rounded
    // corner.
    val cornerRadius = 12.dp

    Box(
        modifier = Modifier
            .height(408.dp)
            .fillMaxWidth(0.85f)
            .clip(RoundedCornerShape(cornerRadius))
            .background(MaterialTheme.appColors().primary)
    ) {
        // Prefixes the thumbnail path with Settings.getSettingS() and a slash; Crop fills the card
        // and trims overflow.
        ImageLoader.RemoteImage(
            "${Settings.getSettingS()}/${item.thumbnail}",
            contentDescription = "Inspiration",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Modifier order matters: outer padding insets the 28 dp circle, the whole circle is
        // clickable, and the final 8 dp padding shrinks the drawn icon to 12 dp.
        Image(
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = "Close Inspiration Dialog",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = cornerRadius, top = cornerRadius)
                .size(28.dp)
                .background(MaterialTheme.appColors().secondary, shape = CircleShape)
                .clickable(onClick = onClose)
                .padding(8.dp),
            colorFilter = ColorFilter.tint(Color.Black)
        )

        // Two transparent stops keep the top clear; alpha then climbs from 0x14 to 0x99 toward the
        // bottom text.
        val gradientColors = listOf(
            Color.Transparent,
            Color.Transparent,
            Color(0x14000000),
            Color(0x26000000),
            Color(0x4D000000),
            Color(0x80000000),
            Color(0x99000000)
        )
        // An infinite end y stretches the gradient over the full drawn height.
        val gradientBrush = Brush.linearGradient(
            colors = gradientColors,
            start = Offset(0f, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY)
        )

        // Drawn over the image and icon, but without a click handler, so taps still reach the
        // icon.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(gradientBrush)
        )

        // Padding precedes height and width, so the 44 dp button sits 24 dp in from the sides and
        // bottom.
        Button(
            onClick = onAction,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(24.dp)
                .height(44.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.appColors().primary),
            content = {
                // ComposableLambda2 kind 14's label.
                SemiBoldText(text = stringResource(R.string.try_this_prompt_label), color = ThemeColors.colors(MaterialTheme).onSecondaryButton, fontSize = 14.sp)
            }
        )

        // 82 dp clears the button: 24 dp padding plus 44 dp height is 68 dp, leaving 14 dp.
        MediumText(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 24.dp, end = 24.dp, bottom = 82.dp),
            item.prompt,
            TextAlign.Center,
            color = MaterialTheme.appColors().secondary,
            fontSize = 12.sp,
            lineHeight = 14.5.sp
        )
    }
}
