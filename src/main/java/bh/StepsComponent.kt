/*
 * Draws the steps setting as a column: a title row, a seekbar limited to 30 to 50, the fast and
 * quality end labels, and an optional warning line. flagJ drives the disabled look in three
 * places: it sets whether the seekbar is active, dims both labels, and shows the warning row.
 * Dragging the seekbar sends values to onStepsChange, and ending a drag calls onDismiss. enabled
 * decides whether the toggle button appears at all; it then shows showWarning and calls
 * onNsfwToggle.
 */
package bh

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.aiart.R
import app.home.components.ToggleCircleButton
import app.ui.buttons.CfgStrengthSeekbar
import app.text.MediumText
import app.text.SemiBoldText
import theme.WarningColor
import theme.appColors

@Composable
fun StepsComponent(
    onStepsChange: (Any) -> Unit,
    enabled: Boolean = false,
    stepSize: Float,
    showWarning: Boolean = false,
    onNsfwToggle: () -> Unit = NoOpLambda,
    onDismiss: () -> Unit = DefaultLambda,
    flagI: Boolean = true,
    flagJ: Boolean = true,
    flagK: Boolean = true,
) {
    Column(verticalArrangement = Arrangement.Top) {
        Box(
            Modifier
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SemiBoldText(
                    modifier = Modifier
                        .padding(start = 8.dp), text = stringResource(R.string.steps),
                    color = MaterialTheme.appColors.titleText,
                    fontSize = 16.sp
                )
                if (enabled) {
                    // Keyed on onNsfwToggle, the wrapper lambda is rebuilt only when that callback
                    // changes. ToggleCircleButton therefore gets the same instance across
                    // recompositions.
                    val onToggle = remember(onNsfwToggle) { { onNsfwToggle() } }
                    // showWarning is passed as the button's state.
                    ToggleCircleButton(showWarning, onToggle)
                }
            }
            // Built the same way, so the seekbar keeps one change handler until onStepsChange
            // itself changes.
            val onValueChange = remember(onStepsChange) { { value: Any -> onStepsChange(value) } }
            // Despite its name, this is given to the seekbar as onValueChangeFinished. It calls
            // onDismiss once a drag ends, not on each value.
            val onMinIconClick = remember(onDismiss) { { onDismiss() } }
            // stepSize is shown as the seekbar's strength within 30 to 50. Input is possible only
            // while flagJ is true.
            CfgStrengthSeekbar(
                modifier = Modifier
                    .padding(top = 5.dp),
                strength = stepSize,
                onValueChange = onValueChange,
                valueRange = 30.0f..50.0f,
                onValueChangeFinished = onMinIconClick,
                active = flagJ
            )
        }
        // Fixed 12dp gap between the seekbar block and its end labels.
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Alpha 0.3 when flagJ is false, so both labels dim together with the inactive
            // seekbar.
            MediumText(
                text = stringResource(R.string.fast),
                color = MaterialTheme.appColors.labelText.copy(
                    alpha = if (!flagJ) 0.3f else 1f
                ),
                fontSize = 14.sp,
            )
            MediumText(
                text = stringResource(R.string.quality),
                color = MaterialTheme.appColors.labelText.copy(
                    alpha = if (!flagJ) 0.3f else 1f
                ),
                fontSize = 14.sp
            )
        }

        // The warning row appears exactly when the seekbar is inactive, and for no other flag.
        if (!flagJ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.Top
                ) {
                    // The 18dp icon is tinted with WarningColor. Its contentDescription gives
                    // screen readers a label.
                    Image(
                        painter = painterResource(R.drawable.ic_warning),
                        contentDescription = "NSFW Warning",
                        modifier = Modifier.size(18.dp),
                        colorFilter = ColorFilter.tint(WarningColor)
                    )
                    // Shares labelText colour but never the 0.3 dimming, since this row exists
                    // only in the dimmed state.
                    MediumText(
                        text = stringResource(R.string.nsfw_warning),
                        color = MaterialTheme.appColors.labelText,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                }
            }

    }
}
