/*
 * Draws the processing dialog: a dimmed window holding a centered card with a status message, a
 * progress bar and, when allowed, a faster-processing offer. The caller owns every MutableState
 * and the message list, and this code only reads them, so a state change it reads recomposes the
 * card. Once processedCount reaches the remote config value Processing_dialogue_cross, the
 * rotating message gives way to a cancel cross and two fixed texts. The two click callbacks are
 * handed to the cross and the premium button and are not invoked here directly.
 */
package app.ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import app.ui.buttons.GoPremiumButton
import com.mirator.aiart.R
import kotlin.jvm.internal.Ref
import app.ads.gma.ComposeHelpers
import app.theme.ThemeColors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.text.SemiBoldText
import app.text.MediumText

/**
 * Content of the progress dialog.
 */
class ProgressDialogContent(
    val processedCount: MutableState<Int>,
    val messages: Ref.ObjectRef<List<String>>,
    val messageIndex: MutableState<Int>,
    val progress: MutableState<Float>,
    val isFastMode: Boolean,
    val onFasterClick: Function0<Unit>,
    changed: Int,
    val onCancel: Function0<Unit>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The dialog's root view has a DialogWindowProvider as its parent, which exposes the
        // window; composed outside a Compose Dialog, the cast below fails.
        val dialogView = LocalView.current
        val parent = dialogView.parent
        val dialogWindow = (parent as DialogWindowProvider).window
        // Darkens whatever lies behind the dialog with a dim amount of 0.8.
        dialogWindow.setDimAmount(0.8f)
        val colors = ThemeColors.palette(MaterialTheme)

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // On a 400dp wide screen the card is 340dp wide, centered in the full-size box.
            val modifier2 = Modifier.align(Alignment.Center).fillMaxWidth(0.85f)
            val contentModifier = ComposeHelpers.rounded(
                28f,
                modifier2
            ).background(colors.dialogBackground)
            // Top padding is zero because whichever branch follows adds its own top gap, 17dp
            // above the cross or 23dp above the message. For example, with a threshold of 3,
            // counts 0 to 2 show the rotating message and count 3 shows the cross.
            Column(
                modifier = contentModifier.padding(start = 21.dp, top = 0.dp, end = 21.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The cross and the extra text appear once the count reaches the configured threshold
                if (processedCount.value >= FirebaseRemoteConfig.getInstance().getLong("Processing_dialogue_cross")) {
                    // Cross button row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Modifier order matters: the outer 17dp padding sits outside the 24dp
                        // touch target, the clip gives the ripple 6dp corners, and the inner 5dp
                        // padding shrinks the icon to 14dp (24 − 2 × 5) while the whole 24dp stays
                        // clickable.
                        val crossModifier = Modifier.padding(top = 17.dp).size(24.dp).clip(RoundedCornerShape(6.dp))
                            .clickable(onClick = onCancel)
                            .padding(5.dp)
                        Image(
                            painter = painterResource(R.drawable.cancel_icon_dialog),
                            contentDescription = "Cancel",
                            modifier = crossModifier,
                            colorFilter = ColorFilter.tint(
                                ThemeColors.palette(MaterialTheme).iconTint
                            )
                        )
                    }
                    val modifier3 = Modifier.padding(top = 23.dp)
                    SemiBoldText(
                        modifier = modifier3, text = stringResource(2132018412), textAlign = TextAlign.Center, fontSize = 18.sp
                    )
                    val modifier4 = Modifier.padding(top = 8.dp)
                    MediumText(
                        modifier = modifier4,
                        text = stringResource(2132018612),
                        textAlign = TextAlign.Center,
                        color = ThemeColors.palette(MaterialTheme).secondaryText,
                        fontSize = 14.sp
                    )
                } else {
                    // Below threshold: just show message
                    val modifier5 = Modifier.padding(top = 23.dp)
                    // messageIndex must stay within 0 until the size of messages.element, since
                    // the list is indexed directly; changing messageIndex recomposes this branch
                    // and swaps the text.
                    val currentMessage = messages.element[messageIndex.value]
                    SemiBoldText(
                        modifier = modifier5, text = currentMessage, textAlign = TextAlign.Center, fontSize = 18.sp
                    )
                }

                // Goes through the same ComposeHelpers.rounded call as the card, here with 9f,
                // after the 23dp gap and full width are set.
                val progressModifier = ComposeHelpers.rounded(
                    9f,
                    Modifier.padding(top = 23.dp).fillMaxWidth()
                )
                // Reading progress.value here ties the bar's fill to the caller's state, so each
                // update redraws it.
                LinearProgressIndicator(
                    progress = progress.value,
                    modifier = progressModifier,
                    color = ThemeColors.palette(MaterialTheme).progressColor,
                    trackColor = ThemeColors.palette(MaterialTheme).trackColor
                )

                // Faster-processing prompt, only when not in fast mode and past its threshold
                if (!isFastMode && processedCount.value >= FirebaseRemoteConfig.getInstance().getLong("Faster_processing_dialogue")) {
                    // Both thresholds are read from the remote config on every recomposition, and a count
                    // equal to a threshold already counts as reaching it.
                    val fasterModifier = Modifier.padding(top = 23.dp)
                    SemiBoldText(
                        modifier = fasterModifier, text = stringResource(2132018308), textAlign = TextAlign.Center, color = ThemeColors.palette(MaterialTheme).secondaryText, fontSize = 14.sp, lineHeight = 20.sp
                    )
                    // The background comes after the padding, so the 23dp gap above stays unfilled
                    // and only the button area gets the color.
                    val fasterBtnModifier = Modifier.padding(top = 23.dp).background(ThemeColors.palette(MaterialTheme).buttonBackground)
                    // Tapping the button runs the caller's onFasterClick.
                    GoPremiumButton(onClick = onFasterClick, modifier = fasterBtnModifier)
                }
            }
        }
    }
}
