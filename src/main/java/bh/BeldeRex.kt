/*
 * Renders the high-resolution setting. It has a title row with an optional circular toggle and a
 * rounded row holding a switch. When the control is disabled, a warning line appears beneath them.
 * The switch is controlled by the caller: checked arrives as a parameter and changes only through
 * onToggle, so a blocked switch-on calls showPremium and the switch stays off. A local
 * showConfirmDialog flag is set after a permitted switch-on when resetOnTrue holds, which brings
 * up HighResDisclaimer. Dismissing the dialog clears the flag and then calls
 * hideHighResDisclaimer.
 */
package bh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.aiart.R
import app.ads.gma.ComposeHelpers
import app.home.components.ToggleCircleButton
import app.text.MediumText
import app.text.SemiBoldText
import app.theme.ThemeColors

/**
 * strengthEnabled or strengthActive being true blocks switching on. resetOnTrue only decides
 * whether a permitted switch-on also opens the disclaimer. When enabled is false, the row dims,
 * the switch is disabled and the warning line appears.
 */
@Composable
fun BeldeRexComponent(
    /** Controls whether to display the circular component to the right of the title. */
    showCircleButton: Boolean = false,

    /** When showCircleButton is true, this should be true if the circular component is selected. */
    circleSelected: Boolean = false,

    /** Whether the high res switch is on. */
    checked: Boolean = false,

    resetOnTrue: Boolean,

    /** Called when the circular component is clicked. Not used if showCircleButton is false. */
    onCircleClick: () -> Unit = {},
    onToggle: (Boolean) -> Unit = {},

    hideHighResDisclaimer: () -> Unit,
    strengthEnabled: Boolean,
    strengthActive: Boolean,
    showPremium: () -> Unit,
    enabled: Boolean
) {
    // Kept with remember, so the flag survives recomposition but starts false again if the
    // component leaves composition. The same MutableState instance is also a stable key for the
    // remembered dismiss and switch callbacks.
    val showConfirmDialog = remember { mutableStateOf(false) }

    // Reading value here subscribes this composition to the flag. Setting it true from the switch
    // callback recomposes and shows the dialog, which stays until the dismiss lambda sets the flag
    // false.
    if (showConfirmDialog.value) {
        HighResDisclaimer(
            remember(showConfirmDialog, hideHighResDisclaimer) {
                {
                    // Clearing the flag first removes the dialog on the next recomposition; the
                    // caller is then told the disclaimer was dismissed.
                    showConfirmDialog.value = false
                    hideHighResDisclaimer()
                }
            }
        )
    }

    // Stacks the title row, the switch row and the optional warning from the top.
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is padded 8dp from the start, and SpaceBetween pushes the optional circle
            // button to the far end.
            SemiBoldText(
                modifier = Modifier.padding(
                    start = 8.dp
                ),
                text = stringResource(R.string.out_high_resolution_label),
                fontSize = 16.sp,
                color = ThemeColors.appColors(MaterialTheme).titleText,
            )

            // Optional circular component
            if (showCircleButton) {
                // The click wrapper is remembered per onCircleClick, so a new lambda is built only
                // when the caller passes a different callback.
                ToggleCircleButton(
                    checked = circleSelected,
                    onClick = remember(onCircleClick) { { onCircleClick() } }
                )
            }
        }

        // Separates the title row from the rounded switch row.
        Spacer(modifier = Modifier.height(8.dp))

        // Main toggle row
        Row(
            modifier = ComposeHelpers.rounded(
                20f,
                Modifier
                    .height(56.dp)
                    .fillMaxWidth()
            )
                .background(
                    ThemeColors.appColors(MaterialTheme).surface.copy(
                        alpha = if (enabled) 1f else 0.38f
                    )
                )
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Groups the icon and label at the start, so the outer SpaceBetween pushes only the
            // switch to the end.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon, the label and the row background use alpha 1 when enabled and 0.38
                // when not, so the whole row dims together with the disabled switch.
                Icon(
                    painter = painterResource(R.drawable.hd),
                    contentDescription = "High res",
                    modifier = Modifier
                        .padding(
                            start = 18.dp
                        )
                        .width(
                            22.dp
                        )
                        .height(
                            18.dp
                        ),
                    tint = ThemeColors.appColors(MaterialTheme).onSurface.copy(
                        alpha = if (enabled) 1f else 0.38f
                    )
                )

                // Uses the same onSurface colour and dimming as the icon beside it.
                SemiBoldText(
                    modifier = Modifier.padding(
                        start = 8.dp
                    ),
                    text = stringResource(R.string.out_high_res),
                    fontSize = 16.sp,
                    color = ThemeColors.appColors(MaterialTheme).onSurface.copy(
                        alpha = if (enabled) 1f else 0.38f
                    )
                )
            }

            // High res switch
            Switch(
                checked = checked,
                onCheckedChange = remember(
                    strengthEnabled,
                    strengthActive,
                    onToggle,
                    resetOnTrue,
                    showConfirmDialog,
                    showPremium
                ) {
                    { isChecked: Boolean ->
                        if (isChecked == true) {
                            // User is turning it on. Check if they're allowed.
                            if (strengthEnabled || strengthActive) {
                                // Conditions to turn it on are not met.
                                // Consume the event (don't call onToggle).
                                showPremium()
                            } else {
                                // Conditions met.
                                onToggle(true)
                                // The dialog flag is set only after onToggle(true), so the caller
                                // receives the new value first. For example, with strengthEnabled
                                // false, strengthActive false and resetOnTrue true, turning the
                                // switch on calls onToggle(true) and then opens the disclaimer.
                                // With strengthActive true, only showPremium runs and checked
                                // stays false. With resetOnTrue false, switching on never shows
                                // the disclaimer.
                                if (resetOnTrue) {
                                    showConfirmDialog.value = true
                                }
                            }
                        } else {
                            // User is turning it off. Always allowed.
                            onToggle(false)
                        }
                    }
                },
                enabled = enabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ThemeColors.appColors(MaterialTheme).onPrimary,
                    checkedTrackColor = ThemeColors.appColors(MaterialTheme).primary,
                    checkedBorderColor = ThemeColors.appColors(MaterialTheme).primary,
                    uncheckedThumbColor = ThemeColors.appColors(MaterialTheme).onSurface,
                    uncheckedTrackColor = ThemeColors.appColors(MaterialTheme).surface,
                    uncheckedBorderColor = ThemeColors.appColors(MaterialTheme).outline,
                    disabledUncheckedThumbColor = ThemeColors.appColors(MaterialTheme).onSurface.copy(
                        alpha = 0.38f
                    ),
                    disabledUncheckedTrackColor = ThemeColors.appColors(MaterialTheme).surface.copy(
                        alpha = 0.38f
                    ),
                    disabledUncheckedBorderColor = ThemeColors.appColors(MaterialTheme).outline.copy(
                        alpha = 0.38f
                    )
                )
            )
        }

        // The warning line appears only while the control is disabled, below the dimmed switch
        // row.
        if (!enabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    12.dp,
                    Alignment.Start
                ),
                verticalAlignment = Alignment.Top // Align icon to the top of the text block
            ) {
                // The fixed 18dp icon sits 12dp from the text, and the row's top alignment keeps
                // it level with the first line when the message wraps.
                Icon(
                    painter = painterResource(R.drawable.ic_warning),
                    contentDescription = "NSFW Warning",
                    modifier = Modifier.size(
                        18.dp
                    ),
                    tint = ThemeColors.appColors(MaterialTheme).warning
                )

                // The 14sp text with a 20sp line height sets the spacing between wrapped lines of
                // the warning.
                MediumText(
                    text = stringResource(2132017539),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    color = ThemeColors.appColors(MaterialTheme).bodyText
                )
            }
        }
    }
}

/**
 * The high-resolution disclaimer BeldeRexComponent shows when the switch is turned on with
 * resetOnTrue; onDismiss closes it.
 */
@Composable
private fun HighResDisclaimer(onDismiss: () -> Unit) {
    // An outside tap or back press (onDismissRequest) and the confirm button both call the same
    // onDismiss, so every way of closing the dialog clears showConfirmDialog and calls
    // hideHighResDisclaimer. With no dismiss button, continuing is the only choice offered.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { SemiBoldText(text = stringResource(R.string.disclaimer_title), fontSize = 18.sp) },
        text = { SemiBoldText(text = stringResource(R.string.hd_quality_resolution_faster_delivery), fontSize = 14.sp) },
        confirmButton = { TextButton(onClick = onDismiss) { SemiBoldText(text = stringResource(R.string.continue_simple), fontSize = 14.sp) } }
    )
}
