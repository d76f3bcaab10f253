/*
 * Draws the discard confirmation dialog body: a title, a message, a toggle option, and Cancel and
 * Discard buttons. The toggle writes straight into the caller's dialogState. The Discard button
 * later hands that value to viewModel through DiscardDialogAction before onDismiss runs. Cancel
 * only calls onDismiss, so the toggle value goes nowhere. The content must be composed inside a
 * Compose dialog window, because it reaches the window through the view's parent.
 */
package app.home.inspiration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import com.mirator.aiart.R
import app.text.MediumText
import app.text.SemiBoldText
import app.theme.appColors

@Composable
fun DiscardDialogContent(dialogState : MutableState<Boolean>,
                         onDismiss: () -> Unit,
                         viewModel: (Boolean) -> Unit) {
    // The cast with as throws ClassCastException if this content is not hosted in a dialog whose
    // view parent implements DialogWindowProvider.
    val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
    // Sets the behind-window dim to 0.8, on a scale from 0 (no dimming) to 1 (fully dark).
    dialogWindowProvider.window.setDimAmount(0.8f)

    // Clip comes before background and padding, so the fill is rounded at 27dp and the 22dp inset
    // sits inside that shape. The card spans 85 percent of the available width.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .clip(RoundedCornerShape(27.dp))
            .background(
                color = MaterialTheme.appColors.background
            )
            .padding(22.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Title and message come from string resources, so they follow the app's locale.
        SemiBoldText(
            text = stringResource(id = R.string.discard_title), fontSize = 20.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        MediumText(
            text = stringResource(id = R.string.discard_content), fontSize = 14.sp ,
            color = MaterialTheme.appColors.textSecondary
        )
        Spacer(modifier = Modifier.height(28.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Used as a checkbox: each tap flips dialogState, so tapping it while selected clears
            // it, unlike normal radio behaviour.
            RadioButton(selected = dialogState.value,
                onClick = { dialogState.value = !dialogState.value },
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.appColors.radioSelected,
                    unselectedColor = MaterialTheme.appColors.radioUnselected
                )
            )
            MediumText(
                text = stringResource(id = R.string.discard_option), fontSize = 14.sp ,
                color = MaterialTheme.appColors.textSecondary
            )
        }
        Spacer(modifier = Modifier.height(18.dp))

        // SpaceBetween only acts on leftover width, and with both buttons weighted the Row leaves
        // none.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Both buttons carry weight 0.5, so the Row gives each an equal share of the width
            // left after the 10dp spacer.
            Button(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .height(48.dp)
                    .fillMaxWidth(0.5f)
                    .weight(0.5f)
                ,

                shape = RoundedCornerShape(12.dp),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.appColors.buttonBackground
                ),
                onClick = {
                    onDismiss.invoke()
                }) {
                MediumText(
                    text = stringResource(id = R.string.cancel_label), fontSize = 14.sp
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // Discard uses the Boolean constructor of DiscardDialogAction, which passes the
            // current toggle value to viewModel and then calls onDismiss.
            Button(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .height(48.dp)
                    .fillMaxWidth(0.5f)
                    .weight(0.5f),
                shape = RoundedCornerShape(12.dp),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.appColors.accent
                ),
                onClick = {
                    DiscardDialogAction(viewModel,onDismiss,dialogState).invoke()
                }) {
                MediumText(
                    text = stringResource(id = R.string.discard_label), fontSize = 14.sp
                )
            }
        }
    }
}
