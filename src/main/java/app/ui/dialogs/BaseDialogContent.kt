package app.ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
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
import com.mirator.aiart.R
import app.text.BoldText
import app.text.MediumText
import app.theme.AppColors
import app.theme.appColors

/**
 * Renders the content of a dialog.
 *
 * This composable function displays the main content within a dialog, including
 * an optional cancel icon, an optional lock icon, a title, a message,
 * primary and secondary buttons, and an optional checkbox.
 * It also dims the window behind the dialog.
 *
 * @param showCancelIcon Determines whether the cancel icon is displayed.
 * @param onCancel Callback invoked when the cancel icon is clicked.
 * @param showLockIcon Determines whether the lock icon is displayed.
 * @param title The title text of the dialog.
 * @param message The main message body of the dialog.
 * @param subMessage An optional sub-message displayed below the message.
 * @param disclaimerStart An optional disclaimer text displayed below a disclaimer heading.
 * @param showCheckBox Determines whether the checkbox is displayed.
 * @param bottomDialogHeight The top padding of the button row.
 * @param isChecked The state of the checkbox.
 * @param checkBoxText The text displayed next to the checkbox.
 * @param showPrimaryButton Determines whether the primary button is displayed.
 * @param onPrimaryClick Callback invoked when the primary button is clicked.
 * @param showSecondaryButton Determines whether the secondary button is displayed.
 * @param onSecondaryClick Callback invoked when the secondary button is clicked.
 * @param primaryButtonText The text displayed on the primary button.
 * @param disableClicks Passed to the content of the secondary button.
 * @param frontBackground A resource ID passed to the content of the secondary button.
 * @param secondaryButtonText The text displayed on the secondary button.
 */
@Composable
fun BaseDialogContent(
    showCancelIcon: Boolean,
    onCancel: () -> Unit,
    showLockIcon: Boolean,
    title: String,
    message: String,
    subMessage: String,
    disclaimerStart: String,
    showCheckBox: Boolean,
    bottomDialogHeight: Float,
    isChecked: MutableState<Boolean>,
    checkBoxText: String,
    showPrimaryButton: Boolean,
    onPrimaryClick: (Boolean) -> Unit,
    showSecondaryButton: Boolean,
    onSecondaryClick: (Boolean) -> Unit,
    primaryButtonText: String,
    disableClicks: Boolean,
    frontBackground: Int,
    secondaryButtonText: String
) {
    // This is the Android view hosting this composition, whose parent gives access to the dialog
    // window.
    val view = LocalView.current // Get the current view
    // The cast only succeeds when this composable is hosted inside a Compose Dialog, whose content
    // view's parent implements DialogWindowProvider. Placed anywhere else, it throws
    // ClassCastException during composition.
    val dialog =
        view.parent as DialogWindowProvider // Cast the parent of the view to DialogWindowProvider
    // This writes to the dialog's window on every recomposition, not just once. A dim amount of
    // 0.8 darkens everything behind the dialog to 80% black.
    dialog.window.setDimAmount(0.8f) // Set the dim amount of the dialog window

    // Most colors follow the theme palette. The disclaimer and checkbox texts use fixed AppColors
    // values instead.
    val colors = MaterialTheme.appColors // Get theme colors

    // Main column for dialog content
    Column(
        modifier = Modifier
            .fillMaxWidth(0.85f) // Set width to 85% of the parent
            .clip(RoundedCornerShape(28.dp)) // Clip to rounded corners
            .background(colors.dialogBackground) // Apply background
            .padding(start = 21.dp, top = 10.dp, end = 21.dp, bottom = 24.dp), // Apply padding
        verticalArrangement = Arrangement.Top // Top align content vertically
    ) {
        // Conditional rendering of cancel icon
        if (showCancelIcon) {
            // Modifier order sets the hit area. The 11.dp top padding sits outside the tap target.
            // The clip and clickable cover the full 24.dp square, so the ripple is rounded. The
            // trailing 5.dp padding only shrinks the drawn icon to 14.dp (24 - 2 × 5) without
            // shrinking the target.
            Image(
                painter = painterResource(id = R.drawable.cancel_icon_dialog), // Load cancel icon
                contentDescription = "Cancel Icon", // Description
                modifier = Modifier
                    .align(Alignment.End) // Align to the end
                    .padding(top = 11.dp) // Apply top padding
                    .size(24.dp) // Set size of the icon
                    .clip(RoundedCornerShape(4.dp)) // Apply rounded corner shape
                    .clickable { onCancel() } // Make icon clickable
                    .padding(5.dp), // Apply padding
                colorFilter = ColorFilter.tint(colors.iconTint) // Apply color filter
            )
        }
        // Conditional rendering of lock icon
        if (showLockIcon) {
            // This image is 120.dp and is shown only when showLockIcon is true. Its empty
            // description gives accessibility services no label for it.
            Image(
                painter = painterResource(id = R.drawable.infinite_locked), // Load lock icon
                contentDescription = "", // Description
                modifier = Modifier
                    .size(120.dp) // Set size of the icon
                    .align(Alignment.CenterHorizontally) // Center horizontally
            )
        }

        // Display title text
        BoldText(
            modifier = Modifier
                .align(Alignment.CenterHorizontally) // Center horizontally
                .padding(top = 16.dp), // Apply top padding
            text = title, // Title text
            textAlign = TextAlign.Center, // Center align text
            color = colors.titleText, // Text color
            fontSize = 20.sp, // Font size of 20sp
            lineHeight = 26.sp // Line height
        )

        // Display message text
        MediumText(
            modifier = Modifier
                .padding(top = 16.dp) // Apply top padding
                .align(Alignment.CenterHorizontally), // Center horizontally
            text = message, // Main message text
            textAlign = TextAlign.Center, // Center align text
            color = colors.bodyText, // Text color
            fontSize = 14.sp, // Font size of 14sp
            lineHeight = 20.sp // Line height
        )

        // Conditional rendering of sub-message text
        if (subMessage.isNotEmpty()) {
            // An empty string hides this text entirely, so callers pass "" rather than leaving out
            // a sub-message.
            MediumText(
                modifier = Modifier
                    .padding(top = 14.dp) // Apply top padding
                    .align(Alignment.CenterHorizontally), // Center horizontally
                text = subMessage, // Sub-message text
                textAlign = TextAlign.Center, // Center align text
                color = colors.bodyText, // Text color
                fontSize = 14.sp, // Font size of 14sp
                lineHeight = 20.sp // Line height
            )
        }

        // Conditional rendering of disclaimer text
        if (disclaimerStart.isNotEmpty()) {
            // The heading text comes from a string resource and appears only together with a
            // non-empty disclaimerStart. An empty string hides both the heading and the body.
            BoldText(
                modifier = Modifier
                    .padding(top = 10.dp) // Apply top padding
                    .align(Alignment.CenterHorizontally), // Center horizontally
                text = stringResource(id = R.string.disclaimer), // Disclaimer title
                textAlign = TextAlign.Center, // Center align text
                color = AppColors.disclaimerTitle, // Text color
                fontSize = 16.sp // Font size of 16sp
            )
            MediumText(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally) // Center horizontally
                    .padding(top = 6.dp), // Apply top padding
                text = disclaimerStart, // Disclaimer text
                textAlign = TextAlign.Center, // Center align text
                color = AppColors.secondaryText, // Text color
                fontSize = 14.sp // Font size of 14sp
            )
        }

        // Conditional rendering of the checkbox
        if (showCheckBox) {
            // The row is centered horizontally, so the control and its label stay together in the
            // middle of the dialog even when the label is short.
            Row(
                modifier = Modifier
                    .fillMaxWidth() // Set width to fill the parent
                    .padding(top = 32.dp), // Apply top padding
                verticalAlignment = Alignment.CenterVertically, // Center align vertically
                horizontalArrangement = Arrangement.Center // Center align horizontally
            ) {
                // selectedColor and unselectedColor come from the theme, so the control's look
                // follows the palette in use.
                RadioButton(
                    selected = isChecked.value, // Radio button state
                    onClick = { isChecked.value = !isChecked.value }, // Toggle state on click
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colors.selectedControl, // Selected color
                        unselectedColor = colors.iconTint // Unselected color
                    )
                )
                MediumText(
                    modifier = Modifier
                        .padding(start = 2.dp), // Apply start padding
                    text = checkBoxText, // Checkbox text
                    textAlign = TextAlign.Center, // Center align text
                    color = AppColors.secondaryText, // Text color
                    fontSize = 14.sp, // Font size of 14sp
                    lineHeight = 20.sp // Line height
                )
            }
        }

        // Row for primary and secondary buttons
        Row(
            modifier = Modifier.padding(top = bottomDialogHeight.dp), // Apply top padding
            horizontalArrangement = Arrangement.Start // Start align horizontally
        ) {
            // Conditional rendering of the primary button
            if (showPrimaryButton) {
                // Both buttons carry weight 0.5, so when both are shown they split the row
                // equally. This button's 6.dp end padding and the secondary button's 6.dp start
                // padding leave a 12.dp gap between them. The padding comes before weight, so it
                // is taken from inside each button's share.
                Button(
                    onClick = { onPrimaryClick(isChecked.value) }, // Primary click action
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp)) // Apply rounded corner shape
                        .height(54.dp) // Set height
                        .fillMaxWidth(0.5f) // Set width to half of the parent
                        .padding(end = 6.dp) // Apply end padding
                        .weight(.5f), // Set weight
                    shape = RoundedCornerShape(16.dp), // Set button shape
                    colors = ButtonDefaults.buttonColors(containerColor = colors.primaryButton), // Button colors
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp
                    ) // Button elevation
                ) {
                    BoldText(
                        modifier = Modifier, // Modifier
                        text = primaryButtonText, // Button text
                        textAlign = TextAlign.Center, // Center align text
                        color = LocalContentColor.current, // Text color
                        fontSize = 14.sp // Font size of 14sp
                    )
                }
            }

            // Conditional rendering of the secondary button
            if (showSecondaryButton) {
                // The checkbox state is passed here too, so either button can act on it. It is
                // read even when the checkbox is hidden, in which case it keeps whatever value the
                // caller set.
                Button(
                    onClick = { onSecondaryClick(isChecked.value) }, // Secondary click action
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp)) // Apply rounded corner shape
                        .height(54.dp) // Set height
                        .padding(start = 6.dp) // Apply start padding
                        .fillMaxWidth(0.5f) // Set width to half of the parent
                        .weight(.5f), // Set weight
                    shape = RoundedCornerShape(16.dp), // Set button shape
                    colors = ButtonDefaults.buttonColors(containerColor = colors.secondaryButton), // Button colors
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp
                    ) // Button elevation
                ) {
                    BoldText(
                        modifier = Modifier, // Modifier
                        text = secondaryButtonText, // Button text
                        textAlign = TextAlign.Center, // Center align text
                        color = LocalContentColor.current, // Text color
                        fontSize = 14.sp // Font size of 14sp
                    )
                }
            }
        }
    }
}
