/*
 * Draws a settings panel in Jetpack Compose that holds no state of its own. It shows a header row
 * with a label and an optional toggle, with a strength seekbar laid over that row, and a row of
 * two subtitle texts below. The caller supplies strength and the toggle state, receives edits
 * through onStrengthChange and onSwitchChange, and passes the new values back in so the panel
 * redraws.
 */
package bh

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.components.ToggleCircleButton
import app.ui.buttons.CfgStrengthSeekbar
import app.text.MediumText
import com.mirator.aiart.R
import app.text.SemiBoldText
import app.theme.themeColors

object CfgComponent {
    /**
     * ConfigContent does not clamp strength itself; it hands strength to the seekbar unchanged,
     * along with the fixed 3 to 15 range.
     */
    @Composable
    fun ConfigContent(
        modifier: Modifier = Modifier,
        onStrengthChange: (Float) -> Unit,
        showSwitch: Boolean = false,
        strength: Float,
        isChecked: Boolean = false,
        onSwitchChange: () -> Unit = {}
    ) {
        Column(modifier = modifier) {
            // The seekbar is stacked over the header row, shifted slightly down.
            Box{
                // Fills the full width with SpaceBetween, so the label sits at the start edge and
                // the toggle, when shown, sits at the end edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SemiBoldText(
                        modifier = Modifier.padding(start = 8.dp),
                        text = stringResource(id = R.string.lbl_select_variant),
                        color = MaterialTheme.themeColors.textSecondary,
                        fontSize = 16.sp
                    )

                    // When showSwitch is false the toggle is not composed at all, so isChecked and
                    // onSwitchChange then have no effect.
                    if (showSwitch) {
                        ToggleCircleButton(
                            checked = isChecked,
                            onClick = onSwitchChange
                        )
                    }
                }
                // Composed after the Row inside the same Box, so it is layered on top of the
                // header rather than placed below it.
                CfgStrengthSeekbar(
                    modifier = Modifier.padding(top = 3.dp),
                    strength = strength,
                    valueRange = 3f..15f,
                    onValueChange = onStrengthChange
                )
            }
            // Separates the overlaid header and seekbar from the subtitle row by 8dp.
            Spacer(Modifier.height(8.dp))

            // The 8dp side insets match the label's start padding, and SpaceBetween pins one
            // subtitle to each edge.
            Row(modifier = Modifier.fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween) {
                MediumText(text = stringResource(id = R.string.lbl_subtitle_main),
                    color = MaterialTheme.themeColors.textPrimary, fontSize = 14.sp
                )
                MediumText(text = stringResource(id = R.string.lbl_subtitle_main_without_privacy),
                    color = MaterialTheme.themeColors.textPrimary, fontSize = 14.sp
                )
            }
        }
    }
}
