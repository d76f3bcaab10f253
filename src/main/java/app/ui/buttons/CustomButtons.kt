/*
 * Builds the app's reusable Compose buttons; each one is a Card, Box or Button that takes a
 * caller-supplied modifier, adds corner shaping and a click handler, and forwards taps to the
 * given callback. Buttons with a loading or enabled flag check it inside the click lambda, so a
 * blocked tap is dropped instead of queued. Colors come from MaterialTheme.themeColors, and
 * disabled variants fade the container to 0.38 alpha. The before/after toggle differs from the
 * rest: it reports press and release through a shared interaction source rather than reporting a
 * single click.
 */
package app.ui.buttons

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.BadgeColor
import app.theme.themeColors
import app.ui.modifiers.roundedCorners

import com.mirator.aiart.R

@Composable
fun IAPContinueButton(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    continueText: String = stringResource(R.string.continue_simple),
    priceText: String = "",
    onClick: () -> Unit,
) {
    // While loading is true the card stays clickable and still shows press feedback, but the tap
    // never reaches onClick. The default continueText is resolved from string resources during
    // composition. An empty priceText still composes a second, empty Text.
    Card(
        modifier = modifier
            .roundedCorners(20f)
            .clickable { if (!loading) onClick() },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.themeColors.primary),
    ) {
        Text(text = continueText)
        Text(text = priceText)
    }
}

@Composable
fun SimpleOutlinedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
) {
    // The border uses a 16.dp rounded shape, the same figure passed to roundedCorners, so the
    // outline follows the card's rounding. clickable comes last in the chain.
    Card(
        modifier = modifier
            .roundedCorners(16f)
            .border(2.dp, Color.Black, RoundedCornerShape(16.dp))
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.themeColors.surface),
    ) {
        Text(text = text)
    }
}

@Composable
fun TryAgainButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier
            .roundedCorners(16f)
            .border(2.dp, MaterialTheme.themeColors.contrast, RoundedCornerShape(16.dp))
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.themeColors.background),
    ) {
        TryAgainCardContentLambda()
    }
}

@Composable
fun CustomizeButton(
    modifier: Modifier = Modifier,
    showDot: Boolean = false,
    onClick: () -> Unit,
) {
    // Fixed at 48×48 dp. Both the background and the clickable region follow whatever
    // roundedCorners(16f) sets up earlier in the chain.
    Box(
        modifier = modifier
            .size(48.dp)
            .roundedCorners(16f)
            .background(MaterialTheme.themeColors.surface)
            .clickable { onClick() },
    ) {
        // Small indicator in the top end corner
        if (showDot) {
            // With 7.dp padding from the top-end corner, the 8.dp dot spans 7–15 dp from the top.
            // The centred 20×18 icon starts at 15 dp, so the two do not overlap.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(7.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(BadgeColor),
            )
        }
        // Composed after the dot, so the icon row would draw on top of the dot if the two ever
        // overlapped.
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.upscale),
                contentDescription = stringResource(2132017404),
                modifier = Modifier
                    .width(20.dp)
                    .height(18.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.themeColors.onSurface),
            )
        }
    }
}

@Composable
fun RemoveWatermarkButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The clip comes before clickable, so the ripple stays inside the asymmetric shape. That shape
    // has large rounding on the start side and almost square corners at the top end.
    Card(
        modifier = modifier
            .height(48.dp)
            .clip(
                shape = RoundedCornerShape(
                    topStart = 50.dp,
                    topEnd = 4.dp,
                    bottomEnd = 34.dp,
                    bottomStart = 50.dp,
                ),
            )
            .clickable { onClick() },
    ) {
        // Runs ArrowUpCardContent's invoke with that object as receiver, inside the Card's column
        // content.
        with(ArrowUpCardContent) { invoke() }
    }
}

@Composable
fun RemoveAdsButtonVariate(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The clip is applied before clickable, so press feedback stays within the 16.dp rounding.
    Card(
        modifier = modifier.clip(RoundedCornerShape(16.dp)).clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.themeColors.accent),
    ) {}
}

@Composable
fun GoPremiumButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The shape matches the 12f passed to roundedCorners. Elevation is 0.dp both at rest and when
    // pressed, so pressing casts no shadow. Button content runs in a RowScope, so
    // ProButtonRowContentLambda must accept a Row receiver.
    Button(
        modifier = modifier
            .roundedCorners(12f)
            .height(54.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.themeColors.primary),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
        ),
        onClick = { onClick() },
        content = ProButtonRowContentLambda,
    )
}

@Composable
fun RewardedActionButton(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    text: String = stringResource(R.string.continue_simple),
    onClick: () -> Unit,
) {
    // Same loading gate as the continue buttons: taps are ignored while loading but still show
    // feedback.
    Card(
        modifier = modifier.clip(RoundedCornerShape(16.dp)).clickable { if (!loading) onClick() },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.themeColors.primary),
    ) {
        // Builds the content for the current text and calls it with the Card's ColumnScope as
        // receiver.
        RewardedActionButtonContent(text).invoke(this)
    }
}

@Composable
fun GenerateMoreBtnBlack(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Text uses the surface color on the contrast container, so it inverts the usual
    // surface/onSurface pairing.
    Card(
        modifier = modifier.clip(RoundedCornerShape(16.dp)).clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.themeColors.contrast),
    ) {
        // Placeholder label: the button's own content is not in the tree.
        Text(stringResource(R.string.button_generate), Modifier.align(Alignment.CenterHorizontally).padding(16.dp), color = MaterialTheme.themeColors.surface)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VariateButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The enabled check sits inside both handlers instead of being passed to combinedClickable. A
    // disabled button therefore still shows press feedback but calls neither callback. Disabled,
    // the container drops to 0.38 alpha.
    Card(
        modifier = modifier.roundedCorners(16f).combinedClickable(
            onLongClick = { if (enabled) onLongClick() },
            onClick = { if (enabled) onClick() },
        ),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.themeColors.secondary.copy(alpha = if (enabled) 1f else .38f),
        ),
        content = { VariateButtonCardContent(enabled).invoke(this) },
    )
}

@Composable
fun VariateButtonBlack(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Same scheme as VariateButton, but on the contrast color and with a plain tap only.
    Card(
        modifier = modifier.roundedCorners(16f).clickable { if (enabled) onClick() },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.themeColors.contrast.copy(alpha = if (enabled) 1f else .38f),
        ),
        content = { VariateButtonBlackCardContent(enabled).invoke(this) },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToggleBeforeAfterButton(
    modifier: Modifier = Modifier,
    onClick: (Boolean) -> Unit,
) {
    // The same source is handed to the Card, so its press and release events drive isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Keyed on isPressed, so it reruns on each change. A press calls onClick(true) and the release
    // calls onClick(false). On first composition it also runs once with false.
    LaunchedEffect(isPressed) { onClick(isPressed) }

    // The empty onClick still makes the Card clickable, which is what lets it emit the press
    // interactions watched above.
    Card(
        onClick = {},
        modifier = modifier.size(48.dp).roundedCorners(16f),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.themeColors.surface),
        interactionSource = interactionSource,
        content = CompareIconCardContent.instance,
    )
}

@Composable
fun SimpleContinueButton(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    text: String = stringResource(R.string.continue_simple),
    onClick: () -> Unit,
) {
    // onClick runs only when enabled and loading is false. Taps during loading are swallowed.
    Card(
        modifier = modifier.roundedCorners(16f).clickable(enabled = enabled) { if (!loading) onClick() },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.themeColors.primary.copy(alpha = if (enabled) 1f else .38f),
        ),
    ) {
        Text(text = text)
    }
}
