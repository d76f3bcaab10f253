/*
 * Draws the privacy policy dialog body: a rounded card with a title, an explanation, two
 * underlined links and an agree button. It reaches the hosting dialog window through the view's
 * parent to dim the background, so it must be rendered inside a dialog whose view parent
 * implements DialogWindowProvider. The close icon appears only when showClose is true and calls
 * onClose. Link taps go through OpenLinkAction with types 0 and 1. The agree button runs an
 * OnPrivacyPolicyClick built from onAccept, onClose and onLinkClick.
 */
package app.ui.dialogs

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import app.R
import app.analytics2.CustomEvent
import app.text.CustomTexts
import app.theme.ThemeColors

@Composable
fun PrivacyPolicyDialogContent(
    showClose: Boolean,
    onClose: () -> Unit,
    onAccept: () -> Unit,
    onLinkClick: (CustomEvent) -> Unit,
    context: Context
) {
    val dialogWindowProvider = LocalView.current.parent
    // The cast throws ClassCastException if this content is composed outside a dialog window.
    val dialogWindow = (dialogWindowProvider as DialogWindowProvider).window
    // On the 0 to 1 dim scale, 0.8 strongly darkens what lies behind the dialog, and it is applied
    // again on every recomposition.
    dialogWindow.setDimAmount(0.8F) // Adjust the dim amount

    // The card takes 85 percent of the available width. Clipping comes before background, so the
    // fill follows the 27dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth(.85f)
            .clip(RoundedCornerShape(27.dp))
            .background(ThemeColors.colors().background)
    ) {
        // When showClose is false no close icon is drawn, and the card offers only the two links
        // and the agree button.
        if(showClose){
            IconButton(
                onClick = { onClose() },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = ThemeColors.colors().icon
                )
            }
        }

        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(25.dp))
            CustomTexts.TitleText(
                text = stringResource(R.string.privacy_policy),
                fontSize = 20.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            CustomTexts.BodyText(
                text = stringResource(R.string.byinstalling),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                color = ThemeColors.colors().secondaryText
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Link type 0 opens the privacy policy; onLinkClick then gets its event.
            CustomTexts.BodyText(
                modifier = Modifier
                    .clickable(onClick = OpenLinkAction(context, onLinkClick, 0)),
                text = stringResource(R.string.privacy_policy_link),
                fontSize = 14.sp,
                textDecoration = TextDecoration.Underline,
                color = ThemeColors.colors().link
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Handled the same way as the privacy policy link above, but with link type 1 for the
            // terms of use text.
            CustomTexts.BodyText(
                modifier = Modifier
                    .clickable(onClick = OpenLinkAction(context, onLinkClick, 1)),
                text = stringResource(R.string.terms_of_use),
                fontSize = 14.sp,
                textDecoration = TextDecoration.Underline,
                color = ThemeColors.colors().link
            )

            Spacer(modifier = Modifier.height(20.dp))

            Button(
                onClick = remember(onAccept, onClose, onLinkClick) {
                    OnPrivacyPolicyClick(onAccept, onClose, onLinkClick)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = true,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeColors.colors().primary
                )
            ) {
                Text(
                    text = stringResource(R.string.agree_continue),
                    fontSize = 16.sp
                )
            }
        }
    }
}
