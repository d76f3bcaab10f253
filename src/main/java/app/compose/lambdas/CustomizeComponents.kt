/*
 * Draws two full-width 56 dp cards for an image's customize options, one for face fix and one for
 * upscale. Each card reads flags from the nullable GeneratedImage to choose its label and whether
 * a Reset button appears. Taps are sent back through the callbacks it was given, so the caller
 * owns every state change. The face-fix card also shows a pro badge for users without a pro
 * subscription, and it passes its click, together with the subscription flag and the pro callback,
 * to FaceFixClickAction.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

import com.mirator.aiart.R

import app.actions.DispatchLambda
import app.ui.modifiers.roundedCorners
import app.model.GeneratedImage
import app.text.RegularText
import app.text.SemiBoldText
import app.theme.ThemeColors

/**
 * A null state counts as not face fixed and hides the Reset button, because each check compares
 * with true. The card itself still stays clickable.
 */
@Composable
fun FaceFixSection(
    state: GeneratedImage?,
    isProSubscription: Boolean,
    findFace: () -> Unit,
    resetFace: () -> Unit,
    proButtonClick: () -> Unit
) {
    // The label switches to the remove text only when isFaceFixed is true. False or null keeps the
    // plain face fix text.
    val faceFixText = stringResource(
        if (state?.isFaceFixed == true) R.string.txt_remove_face_fix else R.string.txt_face_fix
    )

    // The border and the background use the same card colour and 16 dp shape, so the border blends
    // in. Padding comes after clickable, so the whole 56 dp box takes taps, not only the padded
    // inner area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .roundedCorners(16f)
            .border(1.dp, ThemeColors.colors(MaterialTheme).cardColor, RoundedCornerShape(16.dp))
            .background(ThemeColors.colors(MaterialTheme).cardColor, RoundedCornerShape(16.dp))
            .clickable(onClick = FaceFixClickAction(state, isProSubscription, findFace, proButtonClick))
            .padding(horizontal = 19.dp)
    ) {
        // The icon and label sit at the start edge, vertically centred in the card.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            Row(horizontalArrangement = Arrangement.Start) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_face_fix),
                    contentDescription = "",
                    modifier = Modifier.size(21.dp),
                    tint = ThemeColors.colors(MaterialTheme).iconColor
                )
                Spacer(modifier = Modifier.width(13.dp))
                SemiBoldText(
                    text = faceFixText,
                    fontSize = 16.sp,
                    color = ThemeColors.colors(MaterialTheme).textColor
                )
            }
        }

        // Reset calls only resetFace. The Button takes its own taps, so pressing it does not also
        // trigger the card's click action.
        if (state?.showFaceFixedResetButton == true) {
            Button(
                onClick = { resetFace() },
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeColors.colors(MaterialTheme).buttonColor
                ),
                modifier = Modifier.align(Alignment.CenterEnd),
                content = { RegularText(text = "Reset", fontSize = 12.sp) }
            )
        }

        // The badge depends only on the subscription flag, so it shows for any non-pro user even
        // when state is null. Box stacks later children over earlier ones, so it draws above
        // anything else at CenterEnd.
        if (!isProSubscription) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .background(
                        ThemeColors.colors(MaterialTheme).badgeColor,
                        RoundedCornerShape(34.dp)
                    )
                    .padding(horizontal = 9.dp, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.pro_icon),
                    contentDescription = "",
                    tint = ThemeColors.colors(MaterialTheme).textColor
                )
            }
        }
    }
}

/**
 * Same layout as the face-fix card, but with no subscription check and no badge. A null state
 * again means not enhanced and no Reset button.
 */
@Composable
fun UpscaleSection(
    state: GeneratedImage?,
    onEnhanceClick: () -> Unit,
    resetEnhance: () -> Unit
) {
    // The label switches to the remove text only when isEnhanced is true.
    val enhanceText = stringResource(
        if (state?.isEnhanced == true) R.string.txt_remove_upscale else R.string.txt_upscale
    )

    // Each tap builds a new DispatchLambda from the current state and onEnhanceClick and invokes
    // it at once, so the tap always sees the latest state passed in.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .roundedCorners(16f)
            .border(1.dp, ThemeColors.colors(MaterialTheme).cardColor, RoundedCornerShape(16.dp))
            .background(ThemeColors.colors(MaterialTheme).cardColor, RoundedCornerShape(16.dp))
            .clickable { DispatchLambda(23, state, onEnhanceClick).invoke() }
            .padding(horizontal = 19.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_upscale),
                contentDescription = "",
                modifier = Modifier
                    .width(19.dp)
                    .height(17.dp),
                tint = ThemeColors.colors(MaterialTheme).iconColor
            )
            Spacer(modifier = Modifier.width(13.dp))
            SemiBoldText(
                text = enhanceText,
                fontSize = 16.sp,
                color = ThemeColors.colors(MaterialTheme).textColor
            )
        }

        // Unlike the face-fix Reset, this button gets 10 dp of vertical padding inside the 56 dp
        // card.
        if (state?.showEnhancedResetButton == true) {
            Button(
                onClick = { resetEnhance() },
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeColors.colors(MaterialTheme).buttonColor
                ),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(vertical = 10.dp),
                content = { RegularText(text = "Reset", fontSize = 12.sp) }
            )
        }
    }
}
